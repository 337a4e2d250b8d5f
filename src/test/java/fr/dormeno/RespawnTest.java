/*
 * Covers the respawn module. /setrespawn stores the position in config.yml. Where a player lands
 * on respawn depends on respawn.mode. /deathlocation reports the last death, and a joining player
 * is teleported to the respawn point. Positions are compared through the Location text, the world
 * name plus three coordinates to one decimal.
 */
package fr.dormeno;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.bukkit.entity.Player;
import org.junit.jupiter.api.Test;

class RespawnTest extends ServerTest {

    /**
     * Sets the respawn point (5, 70, -5) in world, in memory only; each test turns on
     * modules.respawn itself where it needs it.
     */
    void setRespawnPoint() {
        set("respawn.world", "world");
        set("respawn.x", 5.0);
        set("respawn.y", 70.0);
        set("respawn.z", -5.0);
    }

    static String at(Player player) {
        return player.getLocation().toString();
    }

    @Test
    void setRespawnSavesThePositionOnlyWhenAllowed() {
        // The module is checked first, so with respawn off even an op is told it is disabled.
        Player alex = join("Alex", "op Alex", "move Alex lobby 1.5 65 -3", "cmd Alex setrespawn");
        assertEquals("§cCe module est actuellement désactivé !", last(alex));

        set("modules.respawn", true);
        // The console is refused because it is not in game, and non-op Bob is refused for
        // permission; nothing reaches the disk.
        console.run("cmd console setrespawn");
        assertEquals("§cCette commande doit être utilisée en jeu.", console.messages.get(0));
        Player bob = join("Bob", "cmd Bob setrespawn");
        assertEquals("§cTu n'as pas la permission d'utiliser cette commande.", last(bob));
        assertNull(onDisk().getString("respawn.world"));

        console.run("cmd Alex setrespawn");
        assertEquals("§aRespawn défini ici !", last(alex));
        // The world and coordinates of Alex's current position, lobby (1.5, 65, -3), are saved.
        assertEquals("lobby", onDisk().getString("respawn.world"));
        assertEquals(-3.0, onDisk().getDouble("respawn.z"));
    }

    @Test
    void respawnFollowsTheMode() {
        setRespawnPoint();
        // With the module off, respawn goes to the world spawn (0, 64, 0), and the last message
        // names the world.
        Player alex = join("Alex", "move Alex world 1 2 3", "die Alex", "respawn Alex");
        assertTrue(last(alex).startsWith("§7Monde: §fworld"));
        assertEquals("world 0.0 64.0 0.0", at(alex));

        set("modules.respawn", true);
        // With respawn.mode unset, the configured point (5, 70, -5) is used.
        console.run("respawn Alex");
        assertEquals("world 5.0 70.0 -5.0", at(alex));
        set("respawn.mode", "death");
        // The death mode sends Alex back to where he died, (1, 2, 3).
        console.run("respawn Alex");
        assertEquals("world 1.0 2.0 3.0", at(alex));
        // Both vanilla and an unknown mode give the world spawn.
        for (String mode : new String[] {"vanilla", "other"}) {
            set("respawn.mode", mode);
            console.run("respawn Alex");
            assertEquals("world 0.0 64.0 0.0", at(alex));
        }

        set("respawn.keep-death-location", false);
        // With keep-death-location off, respawning also forgets the stored death location.
        console.run("respawn Alex");
        assertNull(plugin.getRespawnListener().getDeathLocation(alex));
    }

    @Test
    void deathLocationTellsWhereAndHowFar() {
        Player alex = join("Alex", "cmd Alex deathlocation");
        assertEquals("§cAucune position de mort enregistrée !", last(alex));

        console.run("move Alex world 3 64 4");
        console.run("die Alex");
        console.run("move Alex world 3 64 8");
        console.run("cmd Alex deathlocation");
        // Alex died at (3, 64, 4) and stands at (3, 64, 8), so the distance is 4.0; String.format
        // is used because the decimal separator follows the JVM's default locale.
        assertTrue(alex.messages.contains("§7Distance: §f" + String.format("%.1f blocs", 4.0)));

        alex.messages.clear();
        // In another world the distance line is left out, while the fourth message still names the
        // death world.
        console.run("move Alex nether 3 64 8");
        console.run("cmd Alex deathlocation");
        assertEquals("§7Monde: §fworld", alex.messages.get(3));
        assertFalse(alex.messages.stream().anyMatch(m -> m.contains("Distance")));

        set("respawn.keep-death-location", false);
        console.run("cmd Alex deathlocation");
        // With keep-death-location off, the command refuses; the console is refused as not a
        // player.
        assertEquals("§cLa sauvegarde des positions de mort est désactivée !", last(alex));
        console.run("cmd console deathlocation");
        assertEquals("§cCette commande est réservée aux joueurs !", console.messages.get(0));
    }

    @Test
    void joinTeleportsToTheRespawnPoint() {
        setRespawnPoint();
        // Join sends a player to the respawn point even though modules.respawn was never set;
        // firstJoinTp off leaves Bob at the world spawn.
        assertEquals("world 5.0 70.0 -5.0", at(join("Alex")));

        set("modules.firstJoinTp", false);
        assertEquals("world 0.0 64.0 0.0", at(join("Bob")));
    }
}
