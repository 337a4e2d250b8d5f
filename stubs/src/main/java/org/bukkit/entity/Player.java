// Stand-in for the Paper server API.
package org.bukkit.entity;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.craftbukkit.Console;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.plugin.Plugin;
import org.bukkit.projectiles.ProjectileSource;

/** A player: every message and plugin message it receives or sends is kept and printed. */
public class Player extends HumanEntity implements CommandSender, ProjectileSource {

    public final List<String> messages = new ArrayList<>();
    public final List<String> pluginMessages = new ArrayList<>();
    private final String name;
    private final String locale;
    private final PlayerInventory inventory = new PlayerInventory();
    private Location location;
    private InventoryView openView;
    private boolean op;
    private int foodLevel = 20;
    private float saturation = 5;

    public Player(String name, String locale, Location location) {
        this.name = name;
        this.locale = locale;
        this.location = location;
    }

    public String getName() {
        return name;
    }

    public UUID getUniqueId() {
        return UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
    }

    public Locale locale() {
        return Locale.forLanguageTag(locale.replace('_', '-'));
    }

    public String getLocale() {
        return locale.toLowerCase(Locale.ROOT);
    }

    public void setOp(boolean op) {
        this.op = op;
    }

    /** Every permission of DormeNo defaults to op. */
    @Override
    public boolean hasPermission(String name) {
        return op;
    }

    @Override
    public void sendMessage(String message) {
        messages.add(message);
        System.out.println("[" + name + "] " + ChatColor.stripColor(message));
    }

    public void sendPluginMessage(Plugin source, String channel, byte[] message) {
        // An unregistered channel throws IllegalArgumentException here, where Bukkit throws
        // ChannelNotRegisteredException and also limits message size.
        if (!Bukkit.getServer().getMessenger().isOutgoingChannelRegistered(source, channel)) {
            throw new IllegalArgumentException("Channel not registered: " + channel);
        }
        StringBuilder text = new StringBuilder(channel);
        try (DataInputStream in = new DataInputStream(new ByteArrayInputStream(message))) {
            while (in.available() > 0) text.append(' ').append(in.readUTF());
        } catch (IOException e) {
            text.append(" <").append(message.length).append(" bytes>");
        }
        pluginMessages.add(text.toString());
        System.out.println("[" + name + "] plugin message " + text);
    }

    public Location getLocation() {
        return location.clone();
    }

    public World getWorld() {
        return location.getWorld();
    }

    public boolean teleport(Location location) {
        this.location = location.clone();
        System.out.println("[" + name + "] now at " + location);
        // Always true with no teleport event here, while Paper fires PlayerTeleportEvent and
        // returns false when it is cancelled.
        return true;
    }

    public PlayerInventory getInventory() {
        return inventory;
    }

    /** The inventory it has open, else its own. */
    public InventoryView getOpenInventory() {
        return openView != null ? openView : new InventoryView(inventory);
    }

    public InventoryView openInventory(Inventory inventory) {
        openView = new InventoryView(inventory);
        Console.show(name + " opens " + openView.getTitle(), inventory, inventory.getSize());
        return openView;
    }

    public void closeInventory() {
        // No InventoryCloseEvent is fired here, unlike Bukkit.
        openView = null;
    }

    /**
     * Does nothing here; on a server it resends the inventory to the client.
     */
    public void updateInventory() {
    }

    public int getFoodLevel() {
        return foodLevel;
    }

    public void setFoodLevel(int foodLevel) {
        this.foodLevel = foodLevel;
    }

    public float getSaturation() {
        return saturation;
    }

    public void setSaturation(float saturation) {
        this.saturation = saturation;
    }
}
