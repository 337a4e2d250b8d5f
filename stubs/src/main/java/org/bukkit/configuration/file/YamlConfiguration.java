// Stand-in for the Paper server API.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.Reader;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.bspfsystems.yamlconfiguration.configuration.ConfigurationSection;
import org.bspfsystems.yamlconfiguration.configuration.InvalidConfigurationException;

/** Hands the YAML work to org.bspfsystems:yamlconfiguration, whose YamlConfiguration is final. */
public class YamlConfiguration extends FileConfiguration {

    @Override
    public String saveToString() {
        var yaml = new org.bspfsystems.yamlconfiguration.file.YamlConfiguration();
        // Only values are copied, so header and comments are dropped, unlike Bukkit.
        copy(this, yaml);
        return yaml.saveToString();
    }

    @Override
    public void loadFromString(String contents) throws InvalidConfigurationException {
        var yaml = new org.bspfsystems.yamlconfiguration.file.YamlConfiguration();
        yaml.loadFromString(contents);
        copy(yaml, this);
    }

    private static void copy(ConfigurationSection from, ConfigurationSection to) {
        from.getValues(true).forEach((path, value) -> {
            if (!(value instanceof ConfigurationSection)) to.set(path, value);
        });
    }

    public static YamlConfiguration loadConfiguration(File file) {
        YamlConfiguration config = new YamlConfiguration();
        try {
            config.load(file);
        } catch (Exception e) {
            Logger.getLogger("Server").log(Level.SEVERE, "Cannot load " + file, e);
        }
        return config;
    }

    public static YamlConfiguration loadConfiguration(Reader reader) {
        YamlConfiguration config = new YamlConfiguration();
        try {
            config.load(reader);
        } catch (Exception e) {
            Logger.getLogger("Server").log(Level.SEVERE, "Cannot load configuration from stream", e);
        }
        return config;
    }
}
