// Stand-in for the Paper server API.
package org.bukkit.inventory;

/** A player's own inventory: the hotbar in slots 0-8, the rest in 9-35. */
public class PlayerInventory extends Inventory {

    public PlayerInventory() {
        super(36, "Crafting");
    }
}
