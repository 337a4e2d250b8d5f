/*
 * Builds the ItemStacks for the module menus: a module toggle, a category entry, an info star, a
 * back arrow and a gray filler pane. Each builder except the pane follows one path: create the
 * item, take its ItemMeta, then either write fixed French text with § color codes when the plugin
 * returns no I18n, or look up per-player translations by key. The meta is then written back with
 * setItemMeta, because edits to the fetched meta do not reach the item until then. The methods
 * keep no state, so they can be called in any order.
 */
package fr.dormeno.module.modulemenu;

import fr.dormeno.Dormeno;
import fr.dormeno.lang.I18n;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * Fabrique les ItemStack dans les menus (utilise I18n si dispo).
 */
public class invitems {

    public static ItemStack createModuleItem(Player player, Dormeno plugin, Material material,
                                             String moduleKey, boolean enabled) {
        ItemStack item = new ItemStack(material);
        ItemMeta meta = item.getItemMeta();
        // A material without meta, such as AIR, comes back as a bare item with no name or lore.
        if (meta == null) return item;

        I18n i18n = plugin.getI18n();
        // A null I18n selects the fallback text. Both branches keep the same six-line lore layout,
        // with blank lines at indices 0, 2 and 4.
        if (i18n == null) {
            meta.setDisplayName("§e▶ " + moduleKey);
            meta.setLore(Arrays.asList("", "§7Module",
                    "", "§7Statut: " + (enabled ? "§a§lACTIVÉ" : "§c§lDÉSACTIVÉ"),
                    "", "§e» Cliquez pour " + (enabled ? "§cdésactiver" : "§aactiver")));
        } else {
            // On utilise les clés lore génériques + nom/desc du module
            String name = i18n.t(player, "modules." + moduleKey + ".name");
            String desc = i18n.t(player, "modules." + moduleKey + ".desc");
            String statusText  = enabled
                    ? i18n.t(player, "modules.lore.enabled")
                    : i18n.t(player, "modules.lore.disabled");
            // The status line is a template, and the translated enabled or disabled text fills its
            // "status" placeholder. Map.of rejects null values, so a null statusText would throw
            // here.
            String statusLine2 = i18n.t(player, "modules.lore.status", Map.of("status", statusText));
            String clickAction = enabled
                    ? i18n.t(player, "modules.lore.click_disable")
                    : i18n.t(player, "modules.lore.click_enable");

            meta.setDisplayName(name);
            meta.setLore(Arrays.asList("", desc, "", statusLine2, "", clickAction));
        }
        item.setItemMeta(meta);
        return item;
    }

    public static ItemStack createCategoryItem(Player player, Dormeno plugin, Material material,
                                               String categoryId, int totalModules, int enabledModules) {
        ItemStack item = new ItemStack(material);
        ItemMeta meta = item.getItemMeta();
        if (meta == null) return item;

        I18n i18n = plugin.getI18n();
        if (i18n == null) {
            meta.setDisplayName("§6▶ " + categoryId);
            // Counts read as enabled over total. For example, 3 of 8 modules gives "§7Actifs:
            // §a3§7/§f8".
            meta.setLore(Arrays.asList("", "§7Modules: §f" + totalModules,
                    "§7Actifs: §a" + enabledModules + "§7/§f" + totalModules,
                    "", "§e» Cliquez pour ouvrir"));
        } else {
            // The name key is derived from the id. For example, categoryId "combat" reads
            // menu.main.categories.combat.
            String name      = i18n.t(player, "menu.main.categories." + categoryId);
            String modLabel  = i18n.t(player, "menu.category.modules_label") + ": §f" + totalModules;
            // Unlike the module status line, these counts and color codes are appended to the
            // translated label rather than passed as placeholders.
            String actLabel  = i18n.t(player, "menu.category.active_label") + ": §a" + enabledModules + "§7/§f" + totalModules;
            String clickText = i18n.t(player, "menu.category.click_to_open");

            meta.setDisplayName(name);
            meta.setLore(Arrays.asList("",
                    "§7" + modLabel,
                    "§7" + actLabel,
                    "", clickText));
        }
        item.setItemMeta(meta);
        return item;
    }

    public static ItemStack createInfoItem(Player player, Dormeno plugin, String version,
                                           int enabledModules, int totalModules) {
        ItemStack item = new ItemStack(Material.NETHER_STAR);
        ItemMeta meta = item.getItemMeta();
        if (meta == null) return item;

        I18n i18n = plugin.getI18n();
        if (i18n == null) {
            meta.setDisplayName("§d✦ DormeNo");
            meta.setLore(Arrays.asList("", "§7Version: §f" + version,
                    "§7Modules actifs: §a" + enabledModules + "§7/§f" + totalModules,
                    "", "§eChoisissez une catégorie ci-dessous"));
        } else {
            String name    = i18n.t(player, "menu.main.info.name");
            // The version string is inserted unchanged after the translated label.
            String verLine = "§7" + i18n.t(player, "menu.main.info.version_label") + ": §f" + version;
            String modLine = "§7" + i18n.t(player, "menu.main.info.modules_label") + ": §a" + enabledModules + "§7/§f" + totalModules;
            String hint    = i18n.t(player, "menu.main.info.choose_category");

            meta.setDisplayName(name);
            meta.setLore(Arrays.asList("", verLine, modLine, "", hint));
        }
        item.setItemMeta(meta);
        return item;
    }

    public static ItemStack createBackItem(Player player, Dormeno plugin) {
        ItemStack item = new ItemStack(Material.ARROW);
        ItemMeta meta = item.getItemMeta();
        if (meta == null) return item;

        I18n i18n = plugin.getI18n();
        if (i18n == null) {
            meta.setDisplayName("§cRetour");
            // The back item has a single lore line in both branches.
            meta.setLore(List.of("§7Retour au menu principal"));
        } else {
            meta.setDisplayName(i18n.t(player, "menu.category.back"));
            meta.setLore(List.of(i18n.t(player, "menu.category.back_lore")));
        }
        item.setItemMeta(meta);
        return item;
    }

    public static ItemStack createGlass() {
        ItemStack item = new ItemStack(Material.GRAY_STAINED_GLASS_PANE);
        ItemMeta meta = item.getItemMeta();
        // Here a missing meta only skips the naming step, and the pane is still returned.
        if (meta != null) {
            // A single space replaces the material name, so hovering the filler shows a blank
            // title.
            meta.setDisplayName(" ");
            item.setItemMeta(meta);
        }
        return item;
    }
}
