/*
 * Passes two player events, joining and respawning, to the shared ServerCompassManager by calling
 * its applyTo on that player. That manager is the listener's only state.
 */
package fr.dormeno.proxy.proxylistener;

import fr.dormeno.Dormeno;
import fr.dormeno.proxy.poxymanager.ServerCompassManager;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerRespawnEvent;

public class ServerCompassGiveListener implements Listener {
    private final ServerCompassManager manager;

    public ServerCompassGiveListener(Dormeno plugin, ServerCompassManager manager) {
        this.manager = manager;
    }

    @EventHandler
    public void onJoin(PlayerJoinEvent event) {
        manager.applyTo(event.getPlayer());
    }

    // La mort vide la hotbar : on redonne la boussole
    @EventHandler
    public void onRespawn(PlayerRespawnEvent event) {
        manager.applyTo(event.getPlayer());
    }
}
