/*
 * Saves the calling player's current world, position, yaw and pitch under the respawn.* config
 * keys and writes the config to disk. These keys are the target for the respawn listener's custom
 * mode and for the join listener. The module flag is checked before the sender type, so a console
 * sender also sees the disabled message when modules.respawn is false; here that flag defaults to
 * true.
 */
package fr.dormeno.respawn.respawncommand;

import fr.dormeno.Dormeno;

import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class SetRespawnCommand implements CommandExecutor {

    private final Dormeno plugin;

    public SetRespawnCommand(Dormeno plugin) {
        this.plugin = plugin;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (!plugin.getConfig().getBoolean("modules.respawn", true)) {
            sender.sendMessage("§cCe module est actuellement désactivé !");
            return true;
        }
        if (!(sender instanceof Player)) {
            sender.sendMessage("§cCette commande doit être utilisée en jeu.");
            return true;
        }

        Player player = (Player) sender;

        if (!player.hasPermission("dormeno.setrespawn")) {
            player.sendMessage("§cTu n'as pas la permission d'utiliser cette commande.");
            return true;
        }

        Location loc = player.getLocation();

        double x = loc.getX();
        double y = loc.getY();
        double z = loc.getZ();
        float yaw = loc.getYaw();
        float pitch = loc.getPitch();

        // The world is stored by name, and readers resolve this name back to a loaded world.
        plugin.getConfig().set("respawn.world", player.getWorld().getName());
        plugin.getConfig().set("respawn.x", x);
        plugin.getConfig().set("respawn.y", y);
        plugin.getConfig().set("respawn.z", z);
        plugin.getConfig().set("respawn.yaw", yaw);
        plugin.getConfig().set("respawn.pitch", pitch);

        // Writes the in-memory config, including these six keys, to the plugin's config file.
        plugin.saveConfig();

        player.sendMessage("§aRespawn défini ici !");

        return true;
    }
}
