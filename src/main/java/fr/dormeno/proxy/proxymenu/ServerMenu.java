/*
 * Shows a 27-slot chest with one item for each key under proxy.servers. When an item is clicked,
 * it sends the player to that server through LobbyCommand.sendToServer, passing the key rather
 * than the display name. Both open and handleClick read the config on every call and match entries
 * by their slot value, so they stay in step after a reload. The menu is recognised only by its
 * title.
 */
package fr.dormeno.proxy.proxymenu;

import fr.dormeno.Dormeno;
import fr.dormeno.proxy.poxycommand.LobbyCommand;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * Menu des serveurs du proxy, listés dans config.yml sous proxy.servers.<serveur>.{name,material,slot}.
 */
public class ServerMenu {

    private final Dormeno plugin;

    public ServerMenu(Dormeno plugin) {
        this.plugin = plugin;
    }

    public void open(Player player) {
        Inventory inv = Bukkit.createInventory(null, 27, getTitle());
        var servers = plugin.getConfig().getConfigurationSection("proxy.servers");
        if (servers != null) {
            for (String server : servers.getKeys(false)) {
                // matchMaterial gives null for an unknown name, so an entry with a bad material
                // still shows, as a compass.
                Material mat = Material.matchMaterial(servers.getString(server + ".material", "COMPASS"));
                ItemStack item = new ItemStack(mat != null ? mat : Material.COMPASS);
                ItemMeta meta = item.getItemMeta();
                if (meta != null) {
                    meta.setDisplayName(servers.getString(server + ".name", server));
                    item.setItemMeta(meta);
                }
                // An entry without a slot reads as 0, so several such entries overwrite one
                // another in the first slot.
                inv.setItem(servers.getInt(server + ".slot"), item);
            }
        }
        player.openInventory(inv);
    }

    public void handleClick(InventoryClickEvent event) {
        if (!event.getView().getTitle().equals(getTitle())) return;
        event.setCancelled(true);

        var servers = plugin.getConfig().getConfigurationSection("proxy.servers");
        if (servers == null) return;
        for (String server : servers.getKeys(false)) {
            // Raw slots count the chest from 0 to 26 and the player's own inventory from 27, so a
            // click there cannot match an entry placed inside the chest.
            if (servers.getInt(server + ".slot") == event.getRawSlot()) {
                Player player = (Player) event.getWhoClicked();
                player.closeInventory();
                LobbyCommand.sendToServer(plugin, player, server);
                return;
            }
        }
    }

    private String getTitle() {
        return plugin.getConfig().getString("proxy.menu-title", "§8» §6§lServeurs");
    }
}
