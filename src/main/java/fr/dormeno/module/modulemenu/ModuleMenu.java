/*
 * Builds two kinds of 54-slot chest menus from a static, ordered category registry. The main menu
 * shows an info item with global enabled/total module counts and five category buttons, each with
 * its own counts. A category panel lists that category's modules, each marked enabled or disabled
 * by reading the boolean config path "modules.<moduleKey>", which defaults to false.
 * getCategoryIdByDisplayName maps a button's display name back to its registry key.
 */
package fr.dormeno.module.modulemenu;

import fr.dormeno.Dormeno;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

/**
 * Menu principal en grille 9x6 : icône INFO en slot 4,
 * boutons des catégories en slots 11 à 15.
 */
public class ModuleMenu {

    /**
     * The § sequences are Minecraft legacy colour codes that prefix the visible text.
     */
    public static final String MAIN_TITLE = "§d✦ DormeNo";
    /**
     * A category panel's title is this prefix followed by the category's displayName, for example
     * the prefix then "Protection".
     */
    public static final String CAT_PREFIX = "§6▶ Catégorie: §e";

    // ─── Définition des catégories ─────────────────────────────────────────────
    // Chaque entrée : nom affiché, icône du bouton catégorie, modules de la catégorie
    private static class Category {
        final String displayName;
        final Material icon;
        /**
         * May be empty, as for Social and Économie, giving a button with a total of 0.
         */
        final List<ModuleDef> modules;
        Category(String displayName, Material icon, List<ModuleDef> modules) {
            this.displayName = displayName;
            this.icon = icon;
            this.modules = modules;
        }
    }

    private static class ModuleDef {
        /**
         * Also forms the config path "modules.<moduleKey>" used for every enabled check.
         */
        final String moduleKey;
        final Material icon;
        ModuleDef(String moduleKey, Material icon) {
            this.moduleKey = moduleKey;
            this.icon = icon;
        }
    }

    // Catégories ordonnées pour l'affichage ligne 1
    private static final Map<String, Category> CATEGORIES = new LinkedHashMap<>();

    static {
        // The LinkedHashMap keeps insertion order, which countAllModules and
        // getCategoryIdByDisplayName iterate in; these keys must match the literals passed in
        // openMenu.
        CATEGORIES.put("protection", new Category("Protection", Material.SHIELD, Arrays.asList(
                new ModuleDef("nodamage",     Material.SHIELD),
                new ModuleDef("nopvp",        Material.DIAMOND_SWORD),
                new ModuleDef("nodestruct",   Material.TNT),
                new ModuleDef("nohunger",     Material.COOKED_BEEF),
                new ModuleDef("nobuild",      Material.BRICKS)
        )));
        CATEGORIES.put("utilitaire", new Category("Utilitaire", Material.COMPASS, Arrays.asList(
                new ModuleDef("respawn",      Material.RESPAWN_ANCHOR)
        )));
        CATEGORIES.put("social", new Category("Social", Material.PLAYER_HEAD, Collections.emptyList()));
        CATEGORIES.put("economie", new Category("Économie", Material.EMERALD, Collections.emptyList()));
        CATEGORIES.put("proxy", new Category("Proxy", Material.ENDER_PEARL, Arrays.asList(
                new ModuleDef("servercompass", Material.COMPASS)
        )));
    }

    // ─── Ouverture menu principal ──────────────────────────────────────────────
    public static void openMenu(Player player, Dormeno plugin) {
        // No holder, 6 rows of 9 slots.
        Inventory inv = Bukkit.createInventory(null, 54, MAIN_TITLE);
        ItemStack glass = invitems.createGlass();
        // Every slot gets glass first, so the setItem calls below only overwrite specific slots.
        for (int i = 0; i < inv.getSize(); i++) inv.setItem(i, glass);

        // Icône INFO en haut
        int total   = countAllModules();
        // Counts each distinct module key once, even if several categories list it.
        int enabled = countAllEnabled(plugin);
        inv.setItem(4, invitems.createInfoItem(player, plugin, plugin.getDescription().getVersion(), enabled, total));

        // Boutons catégories
        inv.setItem(11, createCategoryItem(player, plugin, "protection"));
        // A key missing from CATEGORIES makes createCategoryItem return null, which leaves that
        // slot empty.
        inv.setItem(12, createCategoryItem(player, plugin, "utilitaire"));
        inv.setItem(13, createCategoryItem(player, plugin, "social"));
        inv.setItem(14, createCategoryItem(player, plugin, "economie"));
        inv.setItem(15, createCategoryItem(player, plugin, "proxy"));

        player.openInventory(inv);
    }

    // ─── Ouverture sous-menu (panneau modules d'une catégorie) ────────────────
    /**
     * @param categoryKey clé de la catégorie
     */
    public static void openCategory(Player player, Dormeno plugin, String categoryKey) {
        Category cat = CATEGORIES.get(categoryKey);
        // An unknown key opens nothing and returns silently.
        if (cat == null) return;

        String title = CAT_PREFIX + cat.displayName;
        Inventory inv = Bukkit.createInventory(null, 54, title);
        ItemStack glass = invitems.createGlass();
        for (int i = 0; i < inv.getSize(); i++) inv.setItem(i, glass);

        // Modules remplissent les slots 10 à 16
        int[] moduleSlots = {10, 11, 12, 13, 14, 15, 16};
        // At most seven modules are shown; any beyond the seventh are skipped. Protection's five
        // fill slots 10 to 14.
        for (int i = 0; i < cat.modules.size() && i < moduleSlots.length; i++) {
            ModuleDef m = cat.modules.get(i);
            boolean enabled = plugin.getConfig().getBoolean("modules." + m.moduleKey, false);
            // A disabled module always shows BARRIER instead of its own icon.
            Material displayMat = enabled ? m.icon : Material.BARRIER;
            inv.setItem(moduleSlots[i], invitems.createModuleItem(player, plugin, displayMat, m.moduleKey, enabled));
        }

        // Bouton retour
        inv.setItem(45, invitems.createBackItem(player, plugin));

        player.openInventory(inv);
    }

    // ─── Détection du clic ────────────────────────────────────────────────────

    /**
     * Retourne la clé catégorie si le displayName du bouton matche.
     */
    public static String getCategoryIdByDisplayName(String displayName) {
        for (Map.Entry<String, Category> e : CATEGORIES.entrySet()) {
            // The comparison ignores case and is made against the plain displayName; the first
            // match in registry order wins, and null is returned if none match or the argument is
            // null.
            if (e.getValue().displayName.equalsIgnoreCase(displayName)) return e.getKey();
        }
        return null;
    }

    // ─── Helpers ──────────────────────────────────────────────────────────────

    private static ItemStack createCategoryItem(Player player, Dormeno plugin, String key) {
        Category cat = CATEGORIES.get(key);
        // Lets openMenu pass an unknown key without failing.
        if (cat == null) return null;
        int total   = cat.modules.size();
        int enabled = countEnabledInCategory(plugin, cat);
        return invitems.createCategoryItem(player, plugin, cat.icon, key, total, enabled);
    }

    /**
     * With the current registry this gives 5 + 1 + 0 + 0 + 1 = 7 distinct keys.
     */
    private static int countAllModules() {
        Set<String> unique = new HashSet<>();
        for (Category cat : CATEGORIES.values()) cat.modules.forEach(m -> unique.add(m.moduleKey));
        return unique.size();
    }

    private static int countAllEnabled(Dormeno plugin) {
        Set<String> unique = new HashSet<>();
        int count = 0;
        for (Category cat : CATEGORIES.values()) {
            for (ModuleDef m : cat.modules) {
                // unique.add is evaluated first, so the config is read only for a key's first
                // occurrence; this keeps the enabled count no higher than countAllModules.
                if (unique.add(m.moduleKey) && plugin.getConfig().getBoolean("modules." + m.moduleKey, false)) count++;
            }
        }
        return count;
    }

    /**
     * Unlike the global counts, this one does not deduplicate keys, so a key listed twice in one
     * category would count twice.
     */
    private static int countEnabledInCategory(Dormeno plugin, Category cat) {
        int count = 0;
        for (ModuleDef m : cat.modules) {
            if (plugin.getConfig().getBoolean("modules." + m.moduleKey, false)) count++;
        }
        return count;
    }
}
