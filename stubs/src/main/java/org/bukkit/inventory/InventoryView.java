// Stand-in for the Paper server API.
package org.bukkit.inventory;

/**
 * Has no bottom inventory here, unlike Paper's view.
 */
public class InventoryView {

    private final Inventory top;

    public InventoryView(Inventory top) {
        this.top = top;
    }

    public Inventory getTopInventory() {
        return top;
    }

    public String getTitle() {
        return top.title;
    }
}
