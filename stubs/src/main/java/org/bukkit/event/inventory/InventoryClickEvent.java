// Stand-in for the Paper server API.
package org.bukkit.event.inventory;

import org.bukkit.entity.HumanEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;

/** A click on a raw slot of a view: past the top inventory, in the clicker's own. */
public class InventoryClickEvent extends Event implements Cancellable {

    private boolean cancelled;
    private final InventoryView view;
    private final HumanEntity who;
    private final int slot;

    public InventoryClickEvent(InventoryView view, HumanEntity who, int slot) {
        this.view = view;
        this.who = who;
        this.slot = slot;
    }

    public InventoryView getView() {
        return view;
    }

    public HumanEntity getWhoClicked() {
        return who;
    }

    public int getSlot() {
        int top = view.getTopInventory().getSize();
        return slot < top ? slot : (slot - top + 9) % 36;
    }

    public int getRawSlot() {
        return slot;
    }

    /**
     * A raw slot below zero throws here, where Paper gives null, and a bottom click needs a Player
     * clicker.
     */
    public ItemStack getCurrentItem() {
        boolean top = slot < view.getTopInventory().getSize();
        return (top ? view.getTopInventory() : ((Player) who).getInventory()).getItem(getSlot());
    }

    @Override
    public boolean isCancelled() {
        return cancelled;
    }

    @Override
    public void setCancelled(boolean cancel) {
        cancelled = cancel;
    }
}
