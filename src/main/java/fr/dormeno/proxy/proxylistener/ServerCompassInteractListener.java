/*
 * Opens the server menu when a player interacts while holding the item the manager recognises as
 * the compass, but only while the manager reports the feature enabled.
 */
package fr.dormeno.proxy.proxylistener;

import fr.dormeno.proxy.poxymanager.ServerCompassManager;
import fr.dormeno.proxy.proxymenu.ServerMenu;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;

public class ServerCompassInteractListener implements Listener {
    private final ServerCompassManager manager;
    private final ServerMenu menu;

    public ServerCompassInteractListener(ServerCompassManager manager, ServerMenu menu) {
        this.manager = manager;
        this.menu = menu;
    }

    @EventHandler
    public void onInteract(PlayerInteractEvent event) {
        if (!manager.isEnabled()) {
            return;
        }
        ItemStack item = event.getItem();
        if (!manager.isCompass(item)) {
            return;
        }

        // Cancelling first suppresses the item's normal use, so only the menu opens.
        event.setCancelled(true);
        menu.open(event.getPlayer());
    }
}
