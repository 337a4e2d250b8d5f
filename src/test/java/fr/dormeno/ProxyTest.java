/*
 * Exercises the proxy features. The server compass is given at join in the configured slot, kept
 * against drops and clicks, and put back at respawn. It opens the server menu. /lobby sends a
 * BungeeCord Connect message to the configured lobby.
 */
package fr.dormeno;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.Test;

class ProxyTest extends ServerTest {

    @Test
    void serverCompassIsGivenKeptAndOpensTheMenu() {
        set("modules.servercompass", true);
        set("proxy.compass.slot", 2);
        // Dropping the compass from slot 2 while the module is on leaves it in place.
        Player alex = join("Alex", "drop Alex 2");
        assertEquals("§6§lServeurs", name(alex.getInventory().getItem(2)));
        // A click on the compass in the player's inventory is cancelled.
        assertTrue(console.call(new InventoryClickEvent(alex.getOpenInventory(), alex, 2)));

        console.run("use Alex 2");
        assertEquals("§8» §6§lServeurs", title(alex));
        console.run("die Alex");
        ItemStack tnt = new ItemStack(Material.TNT);
        alex.getInventory().setItem(2, tnt);
        // On respawn the compass goes back into slot 2, and the TNT placed there moves to the
        // first empty slot, 0.
        console.run("respawn Alex");
        assertEquals("§6§lServeurs", name(alex.getInventory().getItem(2)));
        assertSame(tnt, alex.getInventory().getItem(0));

        set("modules.servercompass", false);
        // With the module off, the item no longer opens the menu, it can be dropped, and a new
        // player gets none.
        console.run("use Alex 2");
        assertEquals("Crafting", title(alex));
        console.run("drop Alex 2");
        assertNull(alex.getInventory().getItem(2));
        assertNull(join("Bob").getInventory().getItem(2));
    }

    @Test
    void serverMenuSendsThePlayerToTheClickedServer() {
        set("modules.servercompass", true);
        Player alex = join("Alex", "use Alex 4", "click Alex 0");
        // Slot 0 of the server menu sends nothing and leaves the menu open.
        assertTrue(alex.pluginMessages.isEmpty());
        assertEquals("§8» §6§lServeurs", title(alex));

        // Slot 15 connects to the server named survie and closes the menu.
        console.run("click Alex 15");
        assertEquals(List.of("BungeeCord Connect survie"), alex.pluginMessages);
        assertEquals("Crafting", title(alex));
    }

    @Test
    void lobbySendsThePlayerToTheConfiguredLobby() {
        set("proxy.lobby", "hub");
        Player alex = join("Alex", "cmd Alex lobby");
        assertEquals(List.of("BungeeCord Connect hub"), alex.pluginMessages);
        // No reply starting with Unknown shows that lobby is a declared command handled by the
        // plugin.
        assertFalse(alex.messages.stream().anyMatch(m -> m.startsWith("Unknown")));
    }
}
