/*
 * Teleports each joining player to the position given by the respawn.world, x, y and z config
 * values when modules.firstJoinTp is true (its default), and skips the teleport when no world name
 * is set.
 */
package fr.dormeno.respawn.respawnlistener;

import fr.dormeno.Dormeno;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class FirstJoinListener implements Listener {
    private final Dormeno plugin;

    public FirstJoinListener(Dormeno plugin) {
        this.plugin = plugin;
    }

    @EventHandler
    public void onJoin(PlayerJoinEvent event) {
        if (!plugin.getConfig().getBoolean("modules.firstJoinTp", true)) return;
        String worldName = plugin.getConfig().getString("respawn.world");
        if (worldName == null) return;
        double x = plugin.getConfig().getDouble("respawn.x");
        double y = plugin.getConfig().getDouble("respawn.y");
        double z = plugin.getConfig().getDouble("respawn.z");

        // Yaw and pitch are not read here, so the target location has both at zero.
        Location location = new Location(Bukkit.getWorld(worldName), x, y, z);

        event.getPlayer().teleport(location);
    }
}
