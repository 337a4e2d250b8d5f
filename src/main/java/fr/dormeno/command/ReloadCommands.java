/*
 * Handles one subcommand, reload, in any case. Other arguments get a usage line built from the
 * typed label, and that check comes before the dormeno.reload permission check. Every branch
 * returns true, so Bukkit never adds its plugin.yml usage text.
 */
package fr.dormeno.command;

import fr.dormeno.Dormeno;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class ReloadCommands implements CommandExecutor {

    private final Dormeno plugin;

    public ReloadCommands(Dormeno plugin) {
        this.plugin = plugin;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (args.length != 1 || !args[0].equalsIgnoreCase("reload")) {
            sender.sendMessage("§cUtilisation: /" + label + " reload");
            return true;
        }
        if (!sender.hasPermission("dormeno.reload")) {
            sender.sendMessage("§cTu n'as pas la permission d'utiliser cette commande.");
            return true;
        }

        // The protection listeners read their flags through getConfig on every event, so reloaded
        // values apply from the next event on.
        plugin.reloadConfig();
        sender.sendMessage("§6§lDormeNo §8» §aConfiguration rechargée !");
        return true;
    }
}
