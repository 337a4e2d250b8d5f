/*
 * Checks the plugin lifecycle. Enabling writes config.yml, registers the BungeeCord outgoing
 * channel, and gives the compass to online players when the module is on. Disabling drops stored
 * death locations. /dormeno reload rereads the file only for permitted senders, and an unknown
 * translation key comes back unchanged.
 */
package fr.dormeno;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;

import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.junit.jupiter.api.Test;

class PluginTest extends ServerTest {

    @Test
    void enableWritesConfigAndGivesCompassDisableForgetsDeaths() throws Exception {
        assertTrue(new File(dataFolder, "config.yml").isFile());
        assertTrue(console.server.getMessenger().isOutgoingChannelRegistered(plugin, "BungeeCord"));
        Player alex = join("Alex", "die Alex");
        assertNotNull(plugin.getRespawnListener().getDeathLocation(alex));

        // Disabling clears the death locations kept by the respawn listener, so the same lookup
        // now gives null.
        console.server.getPluginManager().disablePlugins();
        assertNull(plugin.getRespawnListener().getDeathLocation(alex));

        set("modules.servercompass", true);
        plugin.saveConfig();
        // Loading the plugin again with the saved config gives the compass to players who are
        // already online.
        JavaPlugin.load(console.server, dataFolder);
        assertEquals("§6§lServeurs", name(alex.getInventory().getItem(4)));
    }

    @Test
    void reloadReadsConfigFromDiskWithPermissionOnly() throws Exception {
        Player alex = join("Alex");
        YamlConfiguration disk = onDisk();
        disk.set("proxy.lobby", "hub");
        disk.save(new File(dataFolder, "config.yml"));

        // Alex is not op, so reload is refused and the config in memory keeps its default lobby.
        console.run("cmd Alex dormeno reload");
        assertEquals("§cTu n'as pas la permission d'utiliser cette commande.", last(alex));
        assertEquals("lobby", plugin.getConfig().getString("proxy.lobby"));

        // Without an argument, only the usage line is sent.
        console.run("cmd console dormeno");
        assertEquals("§cUtilisation: /dormeno reload", console.messages.get(0));
        console.run("cmd console dormeno reload");
        assertEquals("hub", plugin.getConfig().getString("proxy.lobby"));
    }

    @Test
    void i18nFallsBackToTheKey() {
        Player alex = join("Alex");
        assertEquals("menu.nothing", plugin.getI18n().t(alex, "menu.nothing"));
    }
}
