/*
 * Provides per-player translated text from two YAML files bundled in the plugin jar, one French
 * and one English. Both are read once in the constructor, and any failure aborts construction. The
 * player's locale chooses the file, with French as the fallback language and the key itself
 * returned when no text exists. An overload replaces {name} placeholders in the result.
 */
package fr.dormeno.lang;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Locale;
import java.util.Map;

import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class I18n {

    private final YamlConfiguration fr;
    private final YamlConfiguration en;

    public I18n(JavaPlugin plugin) {
        this.fr = load(plugin, "lang/fr_FR.yml");
        this.en = load(plugin, "lang/en_US.yml");
    }

    /**
     * Any failure, including the missing-resource check, is rethrown as a RuntimeException naming
     * the path. The stream is read as UTF-8 so accented text decodes correctly.
     */
    private YamlConfiguration load(JavaPlugin plugin, String path) {
        try (InputStream in = plugin.getResource(path)) {
            if (in == null) throw new IllegalStateException("Missing language file in resources: " + path);
            InputStreamReader reader = new InputStreamReader(in, StandardCharsets.UTF_8);
            return YamlConfiguration.loadConfiguration(reader);
        } catch (Exception e) {
            throw new RuntimeException("Failed to load lang file: " + path, e);
        }
    }

    /**
     * Tries the Locale API first. If that call throws, it compares the raw locale string by
     * prefix, so "fr_ca" counts as French. If both calls throw, the player is treated as French.
     */
    private boolean isFrench(Player p) {
        try {
            Locale loc = p.locale();
            return loc != null && loc.getLanguage().equalsIgnoreCase("fr");
        } catch (Throwable ignored) {
            try {
                String locStr = p.getLocale();
                return locStr != null && locStr.toLowerCase().startsWith("fr");
            } catch (Throwable ignored2) {
                return true; // fallback FR
            }
        }
    }

    /**
     * Never returns null. For example, an English player whose key is missing from en_US but
     * present in fr_FR gets the French text, and a key missing from both files is returned
     * unchanged.
     */
    public String t(Player p, String key) {
        String value = isFrench(p) ? fr.getString(key) : en.getString(key);

        // IMPORTANT: éviter null + fallback sur FR si absent dans EN
        if (value == null) value = fr.getString(key);
        if (value == null) value = key;

        return value;
    }

    /**
     * Each "{name}" is replaced with its value in map iteration order. For example, "Mort en {x}"
     * with x mapped to "12" gives "Mort en 12".
     */
    public String t(Player p, String key, Map<String, String> vars) {
        String s = t(p, key);
        for (var e : vars.entrySet()) {
            s = s.replace("{" + e.getKey() + "}", e.getValue());
        }
        return s;
    }
}
