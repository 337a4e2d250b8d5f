package fr.dormeno.protection.ProtectionListener;

import fr.dormeno.Dormeno;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;

/**
 * Listener pour le module Protection -> NoDestruct
 * Empêche les joueurs de casser des blocs quand le module est actif.
 */
public class NoDestructListener implements Listener {

    private final Dormeno plugin;

    public NoDestructListener(Dormeno plugin) {
        this.plugin = plugin;
    }

    @EventHandler
    public void onBreak(BlockBreakEvent event) {
        if (!plugin.getConfig().getBoolean("modules.nodestruct", false)) return;

        event.setCancelled(true);
    }
}
