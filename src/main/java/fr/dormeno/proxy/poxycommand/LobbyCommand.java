/*
 * Sends the in-game player who runs the command to the lobby server behind a BungeeCord proxy; the
 * server name comes from proxy.lobby and defaults to lobby. The static sendToServer builds the
 * proxy's Connect plugin message, and ServerMenu uses it for its entries as well. Non-player
 * senders are refused because a plugin message travels over a player's connection.
 */
package fr.dormeno.proxy.poxycommand;

import fr.dormeno.Dormeno;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class LobbyCommand implements CommandExecutor {

    private final Dormeno plugin;

    public LobbyCommand(Dormeno plugin) {
        this.plugin = plugin;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (!(sender instanceof Player)) {
            sender.sendMessage("§cCette commande doit être utilisée en jeu.");
            return true;
        }

        sendToServer(plugin, (Player) sender, plugin.getConfig().getString("proxy.lobby", "lobby"));
        return true;
    }

    /**
     * Envoie le joueur sur un serveur du proxy BungeeCord (message "Connect" sur le canal "BungeeCord").
     */
    public static void sendToServer(Dormeno plugin, Player player, String server) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // writeUTF puts a two-byte length before each string, which is the framing the proxy
        // reads. Try-with-resources closes the stream before toByteArray runs, so every written
        // byte is included.
        try (DataOutputStream out = new DataOutputStream(bytes)) {
            out.writeUTF("Connect");
            out.writeUTF(server);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        player.sendPluginMessage(plugin, "BungeeCord", bytes.toByteArray());
    }
}
