package fr.dormeno.protection.ProtectionListener;

import fr.dormeno.Dormeno;

import org.bukkit.entity.Player;
import org.bukkit.entity.Projectile;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;

/**
 * Listener pour le module Protection -> NoPvP
 * Empêche les joueurs de se frapper entre eux quand le module est actif.
 */
public class PvPListener implements Listener {

    private final Dormeno plugin;

    public PvPListener(Dormeno plugin) {
        this.plugin = plugin;
    }

    @EventHandler
    public void onPvP(EntityDamageByEntityEvent event) {
        // Une flèche compte pour son tireur
        Object damager = event.getDamager() instanceof Projectile projectile ? projectile.getShooter() : event.getDamager();
        // Only hits between two players are cancelled. A projectile counts as its shooter, so an
        // arrow that a player did not fire still does damage.
        if (!(event.getEntity() instanceof Player) || !(damager instanceof Player)) return;
        // The setting is read on every hit, so a toggle applies without a reload. A missing key
        // counts as off.
        if (!plugin.getConfig().getBoolean("modules.nopvp", false)) return;

        event.setCancelled(true);
    }
}
