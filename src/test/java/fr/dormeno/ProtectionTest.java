/*
 * Checks that each protection listener cancels its event only while its modules.* key is true. The
 * key is read on every event, so a toggle takes effect at once without re-registering listeners.
 */
package fr.dormeno;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Map;
import java.util.function.Supplier;

import org.bukkit.entity.Player;
import org.bukkit.entity.Projectile;
import org.bukkit.event.Event;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.FoodLevelChangeEvent;
import org.junit.jupiter.api.Test;

class ProtectionTest extends ServerTest {

    @Test
    void eachProtectionCancelsItsEventOnlyWhenOn() {
        Player alex = join("Alex");
        Player bob = join("Bob");
        Map<String, Supplier<Event>> events = Map.of(
                "nodamage", () -> new EntityDamageEvent(alex),
                "nopvp", () -> new EntityDamageByEntityEvent(bob, alex),
                "nodestruct", () -> new BlockBreakEvent(alex),
                "nobuild", () -> new BlockPlaceEvent(alex),
                "nohunger", () -> new FoodLevelChangeEvent(alex));
        // For each module, the event is first let through, then cancelled once the key is on;
        // switching the key back off lets the next module start clean whatever order Map.of gives.
        events.forEach((module, event) -> {
            assertFalse(console.call(event.get()), module);
            set("modules." + module, true);
            assertTrue(console.call(event.get()), module);
            set("modules." + module, false);
        });

        set("modules.nopvp", true);
        // With nopvp on, an arrow shot by Bob counts as Bob hitting Alex, while plain damage
        // passes because nodamage is off.
        assertTrue(console.call(new EntityDamageByEntityEvent(new Projectile(bob), alex)));
        assertFalse(console.call(new EntityDamageEvent(alex)));
    }

    @Test
    void noHungerKeepsFoodAndSaturationFull() {
        set("modules.nohunger", true);
        Player alex = join("Alex", "hunger Alex 3");
        alex.setSaturation(1);
        // Hunger drops to 3 and then to 2 with saturation at 1, yet food and saturation both end
        // at the full 20.
        console.run("hunger Alex 2");
        assertEquals(20, alex.getFoodLevel());
        assertEquals(20f, alex.getSaturation());
    }
}
