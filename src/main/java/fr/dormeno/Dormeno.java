/*
 * Starts and stops the plugin. On enable it writes the default config, builds the translation
 * service, registers the event listeners and the executors for five commands, and opens the
 * BungeeCord outgoing channel. It then builds one compass manager and one server menu, which three
 * listeners share. The respawn listener is kept in a field because the death-location command and
 * onDisable work on that same instance.
 */
package fr.dormeno;

import fr.dormeno.command.ReloadCommands;
import fr.dormeno.lang.I18n;
import fr.dormeno.module.modulecommand.ModuleCommand;
import fr.dormeno.module.modulelistener.ModuleMenuListener;
import fr.dormeno.protection.ProtectionListener.NoBuildListener;
import fr.dormeno.protection.ProtectionListener.NoDamageListener;
import fr.dormeno.protection.ProtectionListener.NoDestructListener;
import fr.dormeno.protection.ProtectionListener.NoHungerListener;
import fr.dormeno.protection.ProtectionListener.PvPListener;
import fr.dormeno.proxy.poxycommand.LobbyCommand;
import fr.dormeno.proxy.poxymanager.ServerCompassManager;
import fr.dormeno.proxy.proxylistener.ServerCompassGiveListener;
import fr.dormeno.proxy.proxylistener.ServerCompassInteractListener;
import fr.dormeno.proxy.proxylistener.ServerCompassInventoryListener;
import fr.dormeno.proxy.proxymenu.ServerMenu;
import fr.dormeno.respawn.respawncommand.DeathLocationCommand;
import fr.dormeno.respawn.respawncommand.SetRespawnCommand;
import fr.dormeno.respawn.respawnlistener.FirstJoinListener;
import fr.dormeno.respawn.respawnlistener.RespawnListener;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public final class Dormeno extends JavaPlugin {

    /**
     * Stays null if the language files fail to load, so callers of getI18n() can receive null.
     */
    private I18n i18n;
    /**
     * The one RespawnListener instance, shared by event handling, the deathlocation command and
     * shutdown cleanup.
     */
    private RespawnListener respawnListener;

    @Override
    public void onEnable() {
        saveDefaultConfig();

        // A language loading failure is logged rather than rethrown, so the rest of enabling still
        // runs without translations.
        try {
            this.i18n = new I18n(this);
            getLogger().info("Système de langue initialisé !");
        } catch (Exception e) {
            getLogger().severe("Erreur lors du chargement des fichiers de langue !");
            e.printStackTrace();
        }

        this.respawnListener = new RespawnListener(this);
        Bukkit.getPluginManager().registerEvents(this.respawnListener, this);

        Bukkit.getPluginManager().registerEvents(new FirstJoinListener(this), this);
        Bukkit.getPluginManager().registerEvents(new ModuleMenuListener(this), this);

        getServer().getPluginManager().registerEvents(new NoDamageListener(this), this);
        getServer().getPluginManager().registerEvents(new NoHungerListener(this), this);
        getServer().getPluginManager().registerEvents(new PvPListener(this), this);
        getServer().getPluginManager().registerEvents(new NoDestructListener(this), this);
        getServer().getPluginManager().registerEvents(new NoBuildListener(this), this);

        getCommand("setrespawn").setExecutor(new SetRespawnCommand(this));
        getCommand("deathlocation").setExecutor(new DeathLocationCommand(this, respawnListener));
        getCommand("dormeno").setExecutor(new ReloadCommands(this));
        getCommand("module").setExecutor(new ModuleCommand(this));
        getCommand("lobby").setExecutor(new LobbyCommand(this));

        // Bukkit requires an outgoing channel to be registered before the plugin can send plugin
        // messages on it.
        getServer().getMessenger().registerOutgoingPluginChannel(this, "BungeeCord");

        // One manager and one menu are shared by the three listeners below, so they all see the
        // same compass and menu state.
        ServerCompassManager compassManager = new ServerCompassManager(this);
        ServerMenu serverMenu = new ServerMenu(this);

        getServer().getPluginManager().registerEvents(new ServerCompassInteractListener(compassManager, serverMenu), this);
        getServer().getPluginManager().registerEvents(new ServerCompassInventoryListener(compassManager, serverMenu), this);
        getServer().getPluginManager().registerEvents(new ServerCompassGiveListener(this, compassManager), this);

        // Players already online at enable time joined before these listeners existed, so the
        // compass manager is applied to each of them here.
        Bukkit.getOnlinePlayers().forEach(compassManager::applyTo);

        getLogger().info("DormeNo v" + getDescription().getVersion() + " activé avec succès !");
    }

    @Override
    public void onDisable() {
        if (respawnListener != null) {
            respawnListener.clearAllDeathLocations();
            getLogger().info("Positions de mort nettoyées !");
        }
        getLogger().info("DormeNo désactivé !");
    }

    public I18n getI18n() {
        return i18n;
    }

    public RespawnListener getRespawnListener() {
        return respawnListener;
    }
}
