/*
 * Builds the server compass item from config.yml and puts it in a player's hotbar while the
 * servercompass module is on. Each call reads the config again, so a change or reload takes effect
 * on the next use. isCompass recognises the item by its material and exact display name. applyTo
 * relies on isCompass through freeSlot, so that the item already in the target slot is moved away
 * rather than overwritten.
 */
package fr.dormeno.proxy.poxymanager;

import fr.dormeno.Dormeno;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * Boussole des serveurs (module Proxy -> Server Compass) : matériau, nom et slot lus dans config.yml.
 */
public class ServerCompassManager {

    private final Dormeno plugin;

    public ServerCompassManager(Dormeno plugin) {
        this.plugin = plugin;
    }

    public boolean isEnabled() {
        return plugin.getConfig().getBoolean("modules.servercompass", false);
    }

    public boolean isCompass(ItemStack item) {
        // Both the material and the display name must match, so a plain compass or a renamed one
        // is not taken for the server compass.
        if (item == null || item.getType() != getMaterial() || !item.hasItemMeta()) return false;
        ItemMeta meta = item.getItemMeta();
        return meta != null && meta.hasDisplayName() && meta.getDisplayName().equals(getName());
    }

    public void applyTo(Player player) {
        if (!isEnabled()) return;

        int slot = plugin.getConfig().getInt("proxy.compass.slot", 4);
        // Only hotbar slots 0 to 8 are accepted; a configured 9 or -1 falls back to slot 4.
        if (slot < 0 || slot > 8) slot = 4;

        ItemStack item = new ItemStack(getMaterial());
        ItemMeta meta = item.getItemMeta();
        if (meta != null) {
            meta.setDisplayName(getName());
            item.setItemMeta(meta);
        }
        // When the slot holds another item and the inventory has no empty slot, the player gets no
        // compass rather than losing that item.
        if (!freeSlot(player, slot)) return;
        player.getInventory().setItem(slot, item);
        player.updateInventory();
    }

    /** Passe l'objet du slot, sauf la boussole, dans un slot libre ; false quand aucun n'est libre. */
    public boolean freeSlot(Player player, int slot) {
        ItemStack old = player.getInventory().getItem(slot);
        // An empty slot or an earlier compass is overwritten as it is, so giving the compass twice
        // still leaves a single one.
        if (old == null || isCompass(old)) return true;
        int free = player.getInventory().firstEmpty();
        if (free < 0) return false;
        player.getInventory().setItem(free, old);
        return true;
    }

    private String getName() {
        return plugin.getConfig().getString("proxy.compass.name", "§6§lServeurs");
    }

    private Material getMaterial() {
        Material mat = Material.matchMaterial(plugin.getConfig().getString("proxy.compass.material", "COMPASS"));
        // An unknown material name in the config gives a plain compass.
        return mat != null ? mat : Material.COMPASS;
    }
}
