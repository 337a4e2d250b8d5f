// Stand-in for the Paper server API.
package org.bukkit.inventory;

public class Inventory {

    /** The title that a view of it shows. */
    public final String title;
    private final ItemStack[] items;

    public Inventory(int size, String title) {
        this.items = new ItemStack[size];
        this.title = title;
    }

    public int getSize() {
        return items.length;
    }

    public ItemStack getItem(int index) {
        return items[index];
    }

    public void setItem(int index, ItemStack item) {
        items[index] = item;
    }

    public int firstEmpty() {
        return java.util.Arrays.asList(items).indexOf(null);
    }

    public void clear() {
        java.util.Arrays.fill(items, null);
    }
}
