// Stand-in for the Paper server API.
package org.bukkit.plugin.messaging;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.bukkit.plugin.Plugin;

public class Messenger {

    private final Set<List<Object>> outgoing = new HashSet<>();

    /**
     * Accepts any channel name; Paper rejects invalid or reserved ones.
     */
    public void registerOutgoingPluginChannel(Plugin plugin, String channel) {
        outgoing.add(List.of(plugin, channel));
    }

    public boolean isOutgoingChannelRegistered(Plugin plugin, String channel) {
        return outgoing.contains(List.of(plugin, channel));
    }
}
