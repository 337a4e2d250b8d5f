/*
 * Answers a player's request for their last recorded death position, read from the respawn
 * listener's in-memory map, by printing the world, the coordinates and, when in the same world,
 * the distance. It refuses console senders, refuses when respawn.keep-death-location is false
 * (default true), and reports when nothing is recorded.
 */
package fr.dormeno.respawn.respawncommand;

import fr.dormeno.Dormeno;
import fr.dormeno.respawn.respawnlistener.RespawnListener;

import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class DeathLocationCommand implements CommandExecutor {

    private final Dormeno plugin;
    private final RespawnListener respawnListener;

    public DeathLocationCommand(Dormeno plugin, RespawnListener respawnListener) {
        this.plugin = plugin;
        this.respawnListener = respawnListener;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (!(sender instanceof Player)) {
            sender.sendMessage("§cCette commande est réservée aux joueurs !");
            return true;
        }

        Player player = (Player) sender;

        if (!plugin.getConfig().getBoolean("respawn.keep-death-location", true)) {
            player.sendMessage("§cLa sauvegarde des positions de mort est désactivée !");
            return true;
        }

        // Null when the player has no entry, for example before any death or after the respawn
        // listener removed it.
        Location deathLoc = respawnListener.getDeathLocation(player);
        if (deathLoc == null) {
            player.sendMessage("§cAucune position de mort enregistrée !");
            return true;
        }

        player.sendMessage("§6§l═══════════════════════════");
        player.sendMessage("§c☠ §lDernière position de mort:");
        player.sendMessage("");
        player.sendMessage("§7Monde: §f" + deathLoc.getWorld().getName());
        // Coordinates keep one decimal, so 12.34 shows as 12.3.
        player.sendMessage("§7Coordonnées: §f" + String.format("X: %.1f, Y: %.1f, Z: %.1f",
                deathLoc.getX(), deathLoc.getY(), deathLoc.getZ()));
        player.sendMessage("");
        // Distance can only be measured within the same world
        if (deathLoc.getWorld().equals(player.getWorld())) {
            // For a player at (0, 64, 0) and a death at (3, 64, 4), this prints 5.0 blocs.
            player.sendMessage("§7Distance: §f" + String.format("%.1f blocs", player.getLocation().distance(deathLoc)));
        }
        player.sendMessage("§6§l═══════════════════════════");

        return true;
    }
}
