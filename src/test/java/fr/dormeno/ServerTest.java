package fr.dormeno;

import java.io.File;

import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.craftbukkit.Console;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.io.TempDir;

/** Loads DormeNo through the stand-in server, as the server does, and acts through its console. */
abstract class ServerTest {

    /**
     * Each test gets a fresh data folder, so config.yml starts from the defaults.
     */
    @TempDir
    File dataFolder;
    Console console;
    Dormeno plugin;

    @BeforeEach
    void start() throws Exception {
        // Loading and enabling the plugin happen here, before any test step runs.
        console = new Console(dataFolder);
        plugin = (Dormeno) console.plugin;
    }

    /** Joins a player ("Alex" or "Alex fr_FR"), then runs the console lines. */
    Player join(String player, String... lines) {
        console.run("join " + player);
        for (String line : lines) console.run(line);
        // The locale suffix is dropped to find the player by name.
        return console.player(player.split(" ")[0]);
    }

    void set(String path, Object value) {
        // This changes the loaded config only. onDisk() reads the file, so it sees only what the
        // plugin has saved.
        plugin.getConfig().set(path, value);
    }

    YamlConfiguration onDisk() {
        return YamlConfiguration.loadConfiguration(new File(dataFolder, "config.yml"));
    }

    static String last(Player player) {
        // Throws when the player has received no message.
        return player.messages.get(player.messages.size() - 1);
    }

    static String title(Player player) {
        return player.getOpenInventory().getTitle();
    }

    static String name(ItemStack item) {
        return item.getItemMeta().getDisplayName();
    }
}
