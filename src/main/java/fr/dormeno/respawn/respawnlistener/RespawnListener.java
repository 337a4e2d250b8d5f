/*
 * Records where each player dies and, on respawn, picks the respawn point from the respawn.mode
 * setting: the configured custom point, the recorded death spot, or the server's default. Death
 * positions live in a map keyed by player UUID, which the death-location command reads through
 * getDeathLocation. Respawn handling runs only when modules.respawn is true, which defaults to
 * false here.
 */
package fr.dormeno.respawn.respawnlistener;

import fr.dormeno.Dormeno;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerRespawnEvent;

public class RespawnListener implements Listener {

    private final Dormeno plugin;
    /**
     * Held only in memory, with one entry per player UUID that each new death overwrites.
     */
    private final Map<UUID, Location> deathLocations = new HashMap<>();

    public RespawnListener(Dormeno plugin) {
        this.plugin = plugin;
    }

    @EventHandler
    public void onPlayerDeath(PlayerDeathEvent event) {
        Player player = event.getEntity();

        // A clone is stored so the saved entry is its own object, separate from the one read below
        // for the message.
        deathLocations.put(player.getUniqueId(), player.getLocation().clone());

        Location loc = player.getLocation();
        player.sendMessage("§c☠ Tu es mort en: §f" + String.format("X: %.0f, Y: %.0f, Z: %.0f",
                loc.getX(), loc.getY(), loc.getZ()));
        player.sendMessage("§7Monde: §f" + loc.getWorld().getName());
    }

    @EventHandler
    public void onPlayerRespawn(PlayerRespawnEvent event) {
        Player player = event.getPlayer();

        if (!plugin.getConfig().getBoolean("modules.respawn", false)) {
            return;
        }

        String respawnMode = plugin.getConfig().getString("respawn.mode", "custom");

        // Matching ignores case, so "Death" selects the death case, and a missing key falls back
        // to custom.
        switch (respawnMode.toLowerCase()) {
            case "custom":
                Location customLoc = getCustomRespawnLocation();
                // If the custom point cannot be built, the event's respawn location stays as the
                // server chose it.
                if (customLoc != null) {
                    event.setRespawnLocation(customLoc);
                    player.sendMessage("§a✓ Respawn au point personnalisé");
                }
                break;

            case "death":
                Location deathLoc = deathLocations.get(player.getUniqueId());
                if (deathLoc != null) {
                    event.setRespawnLocation(deathLoc);
                    player.sendMessage("§a✓ Respawn à la position de mort");
                }
                break;

            case "vanilla":
                // Ne rien faire, laisser le respawn par défaut.
                break;

            default:
                plugin.getLogger().warning("Mode de respawn inconnu: " + respawnMode);
                // Vanilla.
                break;
        }

        // Supprimer la position de mort après respawn (Si désactivé)
        boolean keepDeathLocation = plugin.getConfig().getBoolean("respawn.keep-death-location", true);
        // Runs after the switch, so death mode has already used the stored location before it is
        // dropped.
        if (!keepDeathLocation) {
            deathLocations.remove(player.getUniqueId());
        }
    }

    /**
     * Returns null when respawn.world is unset or names no loaded world, or when reading the
     * values throws; that last case is logged.
     */
    private Location getCustomRespawnLocation() {
        String worldName = plugin.getConfig().getString("respawn.world");
        if (worldName == null) {
            return null;
        }

        try {
            double x = plugin.getConfig().getDouble("respawn.x");
            double y = plugin.getConfig().getDouble("respawn.y");
            double z = plugin.getConfig().getDouble("respawn.z");
            // Yaw and pitch default to 0 when absent and are read as doubles, then narrowed to
            // float.
            float yaw = (float) plugin.getConfig().getDouble("respawn.yaw", 0.0);
            float pitch = (float) plugin.getConfig().getDouble("respawn.pitch", 0.0);

            World world = plugin.getServer().getWorld(worldName);
            if (world == null) {
                return null;
            }

            return new Location(world, x, y, z, yaw, pitch);
        } catch (Exception e) {
            plugin.getLogger().warning("Erreur lors de la récupération du point de respawn: " + e.getMessage());
            return null;
        }
    }

    public Location getDeathLocation(Player player) {
        return deathLocations.get(player.getUniqueId());
    }

    public void clearAllDeathLocations() {
        deathLocations.clear();
    }
}
