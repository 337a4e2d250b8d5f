/*
 * Handles clicks in the module menus. Any click in an inventory whose title matches the main menu,
 * or starts with the category prefix, is cancelled. A click in the main menu opens a category
 * chosen by the clicked item's material. A click in a category view maps the slot to a module key
 * and flips that key's boolean in the plugin config, then saves, messages the player and reopens
 * the category. The server compass module also gives or removes a configured compass in the hotbar
 * of every online player.
 */
package fr.dormeno.module.modulelistener;

import fr.dormeno.Dormeno;
import fr.dormeno.module.modulemenu.ModuleMenu;
import fr.dormeno.proxy.poxymanager.ServerCompassManager;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class ModuleMenuListener implements Listener {

    /**
     * Supplies the config and is passed on to the menu calls and to ServerCompassManager.
     */
    private final Dormeno plugin;

    public ModuleMenuListener(Dormeno plugin) {
        this.plugin = plugin;
    }

    @EventHandler
    public void onInventoryClick(InventoryClickEvent event) {
        if (!(event.getWhoClicked() instanceof Player player)) return;

        String title = event.getView().getTitle();
        String plainTitle = ChatColor.stripColor(title);

        // The main menu is matched on the exact coloured title, while categories are matched on
        // the colour-stripped prefix. The same text in other colours therefore is not the main
        // menu.
        boolean isMain = title.equals(ModuleMenu.MAIN_TITLE);
        boolean isCategory = plainTitle.startsWith(ChatColor.stripColor(ModuleMenu.CAT_PREFIX));

        if (!isMain && !isCategory) return;
        // Cancelling before the slot check also blocks moving items in the player's own inventory
        // while one of these menus is open.
        event.setCancelled(true);
        // Clic dans l'inventaire du joueur
        if (event.getRawSlot() >= event.getView().getTopInventory().getSize()) return;

        ItemStack item = event.getCurrentItem();
        if (item == null || !item.hasItemMeta()) return;

        ItemMeta meta = item.getItemMeta();
        if (meta == null || !meta.hasDisplayName()) return;

        // CLIC DANS LE MENU PRINCIPAL
        if (isMain) {
            Material mat = item.getType();

            // Any other material, such as a decoration pane, falls through to the return and opens
            // nothing.
            if (mat == Material.SHIELD) {
                ModuleMenu.openCategory(player, plugin, "protection");
            } else if (mat == Material.COMPASS) {
                ModuleMenu.openCategory(player, plugin, "utilitaire");
            } else if (mat == Material.PLAYER_HEAD) {
                ModuleMenu.openCategory(player, plugin, "social");
            } else if (mat == Material.EMERALD) {
                ModuleMenu.openCategory(player, plugin, "economie");
            } else if (mat == Material.ENDER_PEARL) {
                ModuleMenu.openCategory(player, plugin, "proxy");
            }
            return;
        }

        // CLIC DANS UN MENU DE CATÉGORIE
        // Si c'est la flèche retour
        if (item.getType() == Material.ARROW) {
            ModuleMenu.openMenu(player, plugin);
            return;
        }

        // Déterminer la catégorie
        String catName = plainTitle.replace(ChatColor.stripColor(ModuleMenu.CAT_PREFIX), "").trim();
        String catId = ModuleMenu.getCategoryIdByDisplayName(catName);
        if (catId == null) return;

        // Vérifier si c'est un clic sur un module (pas sur les verres de couleur)
        Material mat = item.getType();
        // Arrows have already returned above, so here only gray glass panes are excluded.
        boolean isModule = mat != Material.GRAY_STAINED_GLASS_PANE
                && mat != Material.ARROW;

        if (!isModule) return;

        // Trouver l'index du module selon le slot
        int slot = event.getSlot();
        // Position i in this array selects module i of the category. For example, slot 12 gives
        // index 2, which in "protection" is "nodestruct". Slots outside 10 to 16 do nothing.
        int[] moduleSlots = {10, 11, 12, 13, 14, 15, 16};

        for (int i = 0; i < moduleSlots.length; i++) {
            if (slot == moduleSlots[i]) {
                toggleModuleByIndex(player, catId, i);
                break;
            }
        }
    }

    private void toggleModuleByIndex(Player player, String categoryId, int index) {
        String[] modules = getModulesForCategory(categoryId);
        // An index past the category's list is ignored. For example, slot 11 (index 1) in
        // "utilitaire", which has a single module.
        if (index >= modules.length) return;

        String moduleKey = modules[index];

        // Cas spécial pour le module Server Compass
        if (moduleKey.equals("servercompass")) {
            toggleCompassModule(player, categoryId);
            return;
        }

        String moduleName = getModuleName(moduleKey);
        toggleModule(player, "modules." + moduleKey, moduleName, categoryId);
    }

    private String[] getModulesForCategory(String categoryId) {
        return switch (categoryId) {
            case "protection" -> new String[]{"nodamage", "nopvp", "nodestruct", "nohunger", "nobuild"};
            case "utilitaire" -> new String[]{"respawn"};
            case "proxy" -> new String[]{"servercompass"};
            // Categories not listed, such as "social" and "economie", get an empty array, so every
            // slot click there is a no-op.
            default -> new String[]{};
        };
    }

    private String getModuleName(String moduleKey) {
        return switch (moduleKey) {
            case "nodamage" -> "No Damage";
            case "nopvp" -> "No PvP";
            case "nodestruct" -> "No Destruct";
            case "nohunger" -> "No Hunger";
            case "nobuild" -> "No Build";
            case "respawn" -> "Respawn";
            case "servercompass" -> "Server Compass";
            // An unknown key is shown as the raw key itself.
            default -> moduleKey;
        };
    }

    private void toggleModule(Player player, String configPath, String moduleName, String catId) {
        // A missing path reads as false, so the first click enables the module.
        boolean current = plugin.getConfig().getBoolean(configPath, false);
        boolean next = !current;

        plugin.getConfig().set(configPath, next);
        // The config is written to disk on every toggle, not batched.
        plugin.saveConfig();

        String status = next ? "§a§lACTIVÉ" : "§c§lDÉSACTIVÉ";
        player.sendMessage("§6§lDormeNo §8» §7Module §e" + moduleName + " " + status);

        // Réouvrir le menu de catégorie pour voir le changement
        ModuleMenu.openCategory(player, plugin, catId);
    }

    private void toggleCompassModule(Player player, String catId) {
        FileConfiguration config = plugin.getConfig();
        boolean current = config.getBoolean("modules.servercompass", false);
        boolean next = !current;

        config.set("modules.servercompass", next);
        plugin.saveConfig();

        // The compass state of every online player is changed at once to follow the new flag.
        if (!next) {
            // Désactiver : retirer la compass de tous les joueurs connectés
            for (Player online : Bukkit.getOnlinePlayers()) {
                removeCompassFromHotbar(online);
            }
        } else {
            // Activer : donner la compass à tous les joueurs connectés
            for (Player online : Bukkit.getOnlinePlayers()) {
                giveCompassToPlayer(online);
            }
        }

        String status = next ? "§a§lACTIVÉ" : "§c§lDÉSACTIVÉ";
        player.sendMessage("§6§lDormeNo §8» §7Module §eServer Compass " + status);

        ModuleMenu.openCategory(player, plugin, catId);
    }

    private void removeCompassFromHotbar(Player player) {
        FileConfiguration config = plugin.getConfig();
        String compassName = config.getString("proxy.compass.name", "§6§lServeurs");
        Material compassMat = getCompassMaterial();

        // Parcourir la hotbar (slots 0-8)
        for (int slot = 0; slot <= 8; slot++) {
            ItemStack item = player.getInventory().getItem(slot);
            // Only hotbar slots 0 to 8 are checked. An item is removed only if its material and
            // its exact display name, colour codes included, both match the current config. A
            // renamed compass, or one outside the hotbar, stays.
            if (item == null || item.getType() != compassMat || !item.hasItemMeta()) continue;

            ItemMeta meta = item.getItemMeta();
            if (meta == null || !meta.hasDisplayName()) continue;

            if (meta.getDisplayName().equals(compassName)) {
                player.getInventory().setItem(slot, null);
            }
        }

        player.updateInventory();
    }

    private void giveCompassToPlayer(Player player) {
        int slot = plugin.getConfig().getInt("proxy.compass.slot", 4);
        // A configured slot outside the hotbar range 0 to 8 falls back to 4.
        if (slot < 0 || slot > 8) slot = 4;

        ItemStack compass = createCompassItem();
        // If freeSlot returns false, this player gets no compass.
        if (!new ServerCompassManager(plugin).freeSlot(player, slot)) return;
        player.getInventory().setItem(slot, compass);
        player.updateInventory();
    }

    private Material getCompassMaterial() {
        String matName = plugin.getConfig().getString("proxy.compass.material", "COMPASS");
        Material mat = Material.matchMaterial(matName);
        // An unknown material name falls back to COMPASS. Giving and removing use this same
        // lookup, so they agree as long as the config is unchanged between them.
        return mat != null ? mat : Material.COMPASS;
    }

    private ItemStack createCompassItem() {
        Material mat = getCompassMaterial();
        ItemStack item = new ItemStack(mat);
        ItemMeta meta = item.getItemMeta();
        if (meta != null) {
            // This name must equal the one removeCompassFromHotbar compares against, or the item
            // given here would not be found for removal.
            meta.setDisplayName(plugin.getConfig().getString("proxy.compass.name", "§6§lServeurs"));
            item.setItemMeta(meta);
        }
        return item;
    }
}
