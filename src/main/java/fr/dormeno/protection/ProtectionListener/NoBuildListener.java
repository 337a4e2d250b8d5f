package fr.dormeno.protection.ProtectionListener;

import fr.dormeno.Dormeno;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockPlaceEvent;

/**
 * Listener pour le module Protection -> NoBuild
 * Empêche les joueurs de poser des blocs quand le module est actif.
 */
public class NoBuildListener implements Listener {

    private final Dormeno plugin;

    public NoBuildListener(Dormeno plugin) {
        this.plugin = plugin;
    }

    @EventHandler
    public void onPlace(BlockPlaceEvent event) {
        if (!plugin.getConfig().getBoolean("modules.nobuild", false)) return;

        event.setCancelled(true);
    }
}
