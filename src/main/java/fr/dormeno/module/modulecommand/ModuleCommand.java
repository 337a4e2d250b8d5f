/*
 * Opens the module menu for a player who holds dormeno.module by passing the player and the plugin
 * to ModuleMenu.openMenu. The sender must be checked as a Player first, because the cast that
 * follows fails for the console or a command block. Every branch returns true, so Bukkit never
 * adds its own usage text.
 */
package fr.dormeno.module.modulecommand;

import fr.dormeno.Dormeno;
import fr.dormeno.module.modulemenu.ModuleMenu;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class ModuleCommand implements CommandExecutor {

    private final Dormeno plugin;

    public ModuleCommand(Dormeno plugin) {
        this.plugin = plugin;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (!(sender instanceof Player)) {
            sender.sendMessage("§cCette commande doit être utilisée en jeu.");
            return true;
        }

        Player player = (Player) sender;

        if (!player.hasPermission("dormeno.module")) {
            player.sendMessage("§cTu n'as pas la permission d'utiliser cette commande.");
            return true;
        }

        ModuleMenu.openMenu(player, plugin);
        return true;
    }
}
