// Stand-in for the Paper server, which no registry here serves: a console that loads the plugin
// as the server does, then turns typed player actions into the events and commands the server sends.
package org.bukkit.craftbukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.FoodLevelChangeEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerRespawnEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.java.JavaPlugin;

public class Console {

    /** The messages that the console sender received. */
    public final List<String> messages = new ArrayList<>();
    private final CommandSender sender = new CommandSender() {
        @Override
        public void sendMessage(String message) {
            messages.add(message);
            System.out.println("[console] " + ChatColor.stripColor(message));
        }

        @Override
        public boolean hasPermission(String name) {
            return true;
        }
    };

    public final Server server = new Server();
    public final JavaPlugin plugin;

    public Console(File dataFolder) throws Exception {
        Bukkit.setServer(server);
        server.createWorld("world");
        plugin = JavaPlugin.load(server, dataFolder);
    }

    public static void main(String[] args) throws Exception {
        System.setProperty("java.util.logging.SimpleFormatter.format", "[%4$s] %5$s%6$s%n");
        System.setOut(new PrintStream(new FileOutputStream(FileDescriptor.out), true, StandardCharsets.UTF_8));
        Console console = new Console(new File("target/server/plugins/DormeNo"));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null && !line.trim().equals("stop"); ) {
            try {
                console.run(line);
            } catch (RuntimeException e) {
                System.out.println("error: " + e + (e.getCause() == null ? "" : " (" + e.getCause() + ")"));
            }
        }
        console.server.getPluginManager().disablePlugins();
    }

    public Player player(String name) {
        return server.players.stream().filter(p -> p.getName().equals(name)).findFirst().orElse(null);
    }

    public void run(String line) {
        String[] a = line.trim().split("\\s+");
        if (a[0].isEmpty()) return;
        System.out.println("> " + line.trim());
        if (a[0].equals("join") && a.length > 1) {
            Player joined = new Player(a[1], a.length > 2 ? a[2] : "en_US", server.getWorld("world").getSpawnLocation());
            server.players.add(joined);
            call(new PlayerJoinEvent(joined));
            return;
        }
        Player p = a.length > 1 ? player(a[1]) : null;
        if (p == null && !(a[0].equals("cmd") && a.length > 2 && a[1].equals("console"))) {
            System.out.println("unknown action or player: " + line.trim());
            return;
        }
        Inventory own = p == null ? null : p.getInventory();
        int number = a.length > 2 && a[2].matches("\\d+") ? Integer.parseInt(a[2]) : 0;
        switch (a[0]) {
            case "op" -> p.setOp(true);
            case "cmd" -> server.dispatchCommand(p != null ? p : sender, String.join(" ", Arrays.copyOfRange(a, 2, a.length)));
            case "move" -> p.teleport(new Location(server.createWorld(a[2]),
                    Double.parseDouble(a[3]), Double.parseDouble(a[4]), Double.parseDouble(a[5])));
            case "click" -> call(new InventoryClickEvent(p.getOpenInventory(), p, number));
            case "use" -> call(new PlayerInteractEvent(p, own.getItem(number)));
            case "drop" -> {
                if (own.getItem(number) != null && !call(new PlayerDropItemEvent(p, new Item(own.getItem(number))))) own.setItem(number, null);
            }
            case "hunger" -> {
                if (!call(new FoodLevelChangeEvent(p))) p.setFoodLevel(number);
                System.out.println("[" + p.getName() + "] food " + p.getFoodLevel());
            }
            // This only fires the damage event, and the player's health never changes, cancelled
            // or not; the Paper server applies damage that is not cancelled.
            case "hit" -> call(a.length > 2 ? new EntityDamageByEntityEvent(player(a[2]), p) : new EntityDamageEvent(p));
            // The block events carry no block and the world is never changed, whereas the server
            // breaks or places the block when the event is not cancelled.
            case "break" -> call(new BlockBreakEvent(p));
            case "place" -> call(new BlockPlaceEvent(p));
            case "die" -> {
                call(new PlayerDeathEvent(p));
                own.clear();
                p.closeInventory();
            }
            case "respawn" -> {
                PlayerRespawnEvent event = new PlayerRespawnEvent(p, server.getWorld("world").getSpawnLocation());
                call(event);
                p.teleport(event.getRespawnLocation());
            }
            case "inv" -> show(p.getName() + " hotbar", own, 9);
            default -> System.out.println("unknown action: " + a[0]);
        }
    }

    /** Calls the event through the server; true when a handler cancelled it. */
    public boolean call(Event event) {
        server.getPluginManager().callEvent(event);
        boolean cancelled = event instanceof Cancellable c && c.isCancelled();
        if (cancelled) System.out.println("  cancelled: " + event.getClass().getSimpleName());
        return cancelled;
    }

    /** Prints the first slots of an inventory, a run of the same item once. */
    public static void show(String title, Inventory inventory, int size) {
        System.out.println("== " + ChatColor.stripColor(title));
        for (int from = 0, to; from < size; from = to + 1) {
            String item = describe(inventory.getItem(from));
            for (to = from; to + 1 < size && describe(inventory.getItem(to + 1)).equals(item); to++) {
            }
            if (!item.isEmpty()) System.out.println("  " + (from == to ? from : from + "-" + to) + ": " + item);
        }
    }

    private static String describe(ItemStack item) {
        if (item == null) return "";
        ItemMeta meta = item.getItemMeta();
        String lore = meta.getLore() == null ? "" : " | " + String.join(" | ", meta.getLore());
        return ChatColor.stripColor(item.getType() + " \"" + meta.getDisplayName() + "\"" + lore);
    }
}
