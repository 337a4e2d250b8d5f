package fr.dormeno.protection.ProtectionListener;

import fr.dormeno.Dormeno;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.FoodLevelChangeEvent;

/**
 * Listener pour le module Protection -> NoHunger
 * Bloque la perte de faim pour tous les joueurs quand le module est actif.
 */
public class NoHungerListener implements Listener {

    private final Dormeno plugin;

    public NoHungerListener(Dormeno plugin) {
        this.plugin = plugin;
    }

    @EventHandler
    public void onFoodChange(FoodLevelChangeEvent event) {
        if (!(event.getEntity() instanceof Player player)) return;
        if (!plugin.getConfig().getBoolean("modules.nohunger", false)) return;

        // Empêche complètement la perte de faim
        event.setCancelled(true);

        // Remet la faim et la saturation au maximum
        player.setFoodLevel(20);
        player.setSaturation(20f);
    }
}
