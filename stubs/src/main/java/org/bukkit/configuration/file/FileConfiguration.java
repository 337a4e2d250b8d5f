// Stand-in for the Paper server API.
package org.bukkit.configuration.file;

/** Paths, values, loading and saving come from org.bspfsystems:yamlconfiguration. */
public abstract class FileConfiguration extends org.bspfsystems.yamlconfiguration.file.FileConfiguration {
}
