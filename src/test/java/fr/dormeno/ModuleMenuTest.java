/*
 * Drives the /module menu through console lines. Opening the menu needs op, and its labels follow
 * the player's locale. Every click in the menu is cancelled. Clicking a module item flips its
 * modules.* key and saves config.yml at once. Each test starts from a fresh plugin and data folder
 * set up by ServerTest.
 */
package fr.dormeno;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.Test;

class ModuleMenuTest extends ServerTest {

    /**
     * Fires a click on a raw slot of the player's current view and returns whether a listener
     * cancelled it.
     */
    boolean click(Player player, int slot) {
        return console.call(new InventoryClickEvent(player.getOpenInventory(), player, slot));
    }

    @Test
    void moduleOpensTheMainMenuInThePlayersLanguage() {
        // Without op the command is refused in French and no menu opens, so the player still sees
        // its own crafting view.
        Player alex = join("Alex fr_FR", "cmd Alex module");
        assertEquals("§cTu n'as pas la permission d'utiliser cette commande.", last(alex));
        assertEquals("Crafting", title(alex));

        console.run("op Alex");
        console.run("cmd Alex module");
        Inventory menu = alex.getOpenInventory().getTopInventory();
        assertEquals("§d✦ DormeNo", title(alex));
        // The third lore line counts active modules out of 7, and a fresh config has none on.
        assertEquals("§7Modules actifs: §a0§7/§f7", menu.getItem(4).getItemMeta().getLore().get(2));
        assertEquals("§6▶ Utilitaire", name(menu.getItem(12)));

        // Bob joins with no locale and gets English labels, while Alex's fr_FR gives French ones.
        Player bob = join("Bob", "op Bob", "cmd Bob module");
        menu = bob.getOpenInventory().getTopInventory();
        assertEquals("§7Version: §f1.0.0", menu.getItem(4).getItemMeta().getLore().get(1));
        assertEquals("§6▶ Utility", name(menu.getItem(12)));
    }

    @Test
    void categoriesOpenAndGoBackWithEveryClickCancelled() {
        Player alex = join("Alex", "op Alex", "cmd Alex module");
        // Slot 0 holds no button, yet the click is still cancelled and the main menu stays open.
        assertTrue(click(alex, 0));
        assertEquals("§d✦ DormeNo", title(alex));

        // Slot 11 of the main menu opens Protection and slot 12 opens Utility; slot 45 inside a
        // category goes back.
        assertTrue(click(alex, 11));
        Inventory category = alex.getOpenInventory().getTopInventory();
        assertEquals("§6▶ Catégorie: §eProtection", title(alex));
        // No Build is off in a fresh config and shows as a barrier, while an enabled module shows
        // its own icon, like the sword after toggling No PvP below.
        assertEquals(Material.BARRIER, category.getItem(14).getType());
        assertEquals("§e▶ No Build", name(category.getItem(14)));

        assertTrue(click(alex, 45));
        assertEquals("§d✦ DormeNo", title(alex));
        assertTrue(click(alex, 12));
        assertEquals("§6▶ Catégorie: §eUtilitaire", title(alex));
    }

    @Test
    void clickingAModuleTogglesAndSavesIt() {
        // The first click on 11 opens Protection, and the second toggles No PvP, which sits at
        // slot 11 of that category.
        Player alex = join("Alex", "op Alex", "cmd Alex module", "click Alex 11", "click Alex 11");
        assertEquals("§6§lDormeNo §8» §7Module §eNo PvP §a§lACTIVÉ", last(alex));
        // The value is read back from config.yml on disk, which proves each toggle is saved at
        // once.
        assertTrue(onDisk().getBoolean("modules.nopvp"));
        assertEquals(Material.DIAMOND_SWORD, alex.getOpenInventory().getTopInventory().getItem(11).getType());

        console.run("click Alex 11");
        assertFalse(onDisk().getBoolean("modules.nopvp"));

        // raw 56: slot 11 of Alex's own inventory
        alex.getInventory().setItem(11, alex.getOpenInventory().getTopInventory().getItem(11));
        // A copy of the module item in the player's own inventory leaves the setting unchanged, so
        // only the menu's own slots toggle.
        click(alex, 56);
        assertFalse(onDisk().getBoolean("modules.nopvp"));
    }

    @Test
    void serverCompassToggleGivesAndTakesTheCompass() {
        Player bob = join("Bob");
        ItemStack tnt = new ItemStack(Material.TNT);
        bob.getInventory().setItem(4, tnt);
        // Clicking slot 15 and then slot 10 toggles the server compass module.
        Player alex = join("Alex", "op Alex", "cmd Alex module", "click Alex 15", "click Alex 10");
        assertTrue(onDisk().getBoolean("modules.servercompass"));
        // Turning the module on gives the compass to every online player, including Bob, who never
        // clicked; his TNT in slot 4 moves to his first empty slot, 0.
        assertEquals("§6§lServeurs", name(bob.getInventory().getItem(4)));
        assertSame(tnt, bob.getInventory().getItem(0));
        assertEquals(Material.COMPASS, alex.getInventory().getItem(4).getType());

        console.run("click Alex 10");
        // Turning it off takes the compass out of slot 4 for each online player.
        assertNull(bob.getInventory().getItem(4));
        assertNull(alex.getInventory().getItem(4));
    }
}
