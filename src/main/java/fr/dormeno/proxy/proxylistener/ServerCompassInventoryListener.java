/*
 * Keeps the compass item in the player's inventory by cancelling drops of it and clicks on it.
 * Every click made by a player is also forwarded to the server menu.
 */
package fr.dormeno.proxy.proxylistener;

import fr.dormeno.proxy.poxymanager.ServerCompassManager;
import fr.dormeno.proxy.proxymenu.ServerMenu;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.inventory.ItemStack;

public class ServerCompassInventoryListener implements Listener {
    private final ServerCompassManager manager;
    private final ServerMenu menu;

    public ServerCompassInventoryListener(ServerCompassManager manager, ServerMenu menu) {
        this.manager = manager;
        this.menu = menu;
    }

    @EventHandler
    public void onDrop(PlayerDropItemEvent event) {
        if (!manager.isEnabled()) {
            return;
        }
        ItemStack dropped = event.getItemDrop().getItemStack();
        if (manager.isCompass(dropped)) {
            event.setCancelled(true);
        }
    }

    @EventHandler
    public void onInventoryClick(InventoryClickEvent event) {
        // Clicks whose clicker is not a Player never reach the menu.
        if (!(event.getWhoClicked() instanceof Player)) {
            return;
        }
        // The menu receives the click before the enabled check, so menu clicks are still handled
        // while the compass feature is off.
        menu.handleClick(event);
        if (!manager.isEnabled()) {
            return;
        }
        ItemStack current = event.getCurrentItem();
        if (manager.isCompass(current)) {
            event.setCancelled(true);
        }
    }
}
