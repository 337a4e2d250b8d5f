// Stand-in for the Paper server API.
package org.bukkit.plugin;

public final class PluginDescriptionFile {

    private final String name;
    private final String version;

    /**
     * mainClass is ignored here; Paper keeps it for getMain.
     */
    public PluginDescriptionFile(String pluginName, String pluginVersion, String mainClass) {
        name = pluginName;
        version = pluginVersion;
    }

    public String getName() {
        return name;
    }

    public String getVersion() {
        return version;
    }
}
