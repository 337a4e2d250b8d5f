package fr.dormeno.protection.ProtectionListener;

import fr.dormeno.Dormeno;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageEvent;

/**
 * Listener pour le module Protection -> NoDamage
 * Annule tous les dégâts subis par les joueurs quand le module est actif.
 */
public class NoDamageListener implements Listener {

    private final Dormeno plugin;

    public NoDamageListener(Dormeno plugin) {
        this.plugin = plugin;
    }

    @EventHandler
    public void onDamage(EntityDamageEvent event) {
        if (!(event.getEntity() instanceof Player)) return;
        if (!plugin.getConfig().getBoolean("modules.nodamage", false)) return;

        event.setCancelled(true);
    }
}
