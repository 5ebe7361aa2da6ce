// The stand-in server, a plain stand-in for a Spigot 1.8.8 server: it loads the plug-in that
// plugin.yml names, calls onEnable, runs console lines until `stop` (which calls onDisable):
//   join NAME | quit NAME | op NAME | perm NAME NODE | chat NAME TEXT (a '/' runs a command)
//   click NAME SLOT (-999: outside the menu) | tab NAME | stop | any other line: a console command
// Its working folder is the server folder. Tests drive the same methods.
package org.bukkit;

import java.io.BufferedReader;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerChatEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scoreboard.ScoreboardManager;
import org.bukkit.scoreboard.Team;

public class StandInServer {
    final PluginManager pluginManager = new PluginManager();
    final BukkitScheduler scheduler = new BukkitScheduler();
    final ScoreboardManager scoreboardManager = new ScoreboardManager();
    final List<Player> online = new CopyOnWriteArrayList<>();
    private final Map<String, Player> players = new HashMap<>();
    private final CommandSender console = message -> System.out.println("[console] " + message);
    private final JavaPlugin plugin;

    public StandInServer() throws ReflectiveOperationException {
        Bukkit.server = this;
        plugin = pluginManager.loadPlugin(YamlConfiguration.loadConfiguration(
                new InputStreamReader(getClass().getResourceAsStream("/plugin.yml"), StandardCharsets.UTF_8)));
        plugin.onEnable();
    }

    public static void main(String[] args) throws Exception {
        System.setOut(new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8"));
        StandInServer server = new StandInServer();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line = in.readLine(); line != null && !line.trim().equals("stop"); line = in.readLine()) {
            try {
                server.run(line.trim());
            } catch (RuntimeException e) {
                System.out.println("could not run '" + line + "': " + e);
            }
        }
        server.stop();
    }

    /** Runs one console line other than stop. */
    public void run(String line) {
        String[] words = line.split(" ", 3);
        switch (words[0]) {
            case "join": join(words[1]); break;
            case "quit": quit(words[1]); break;
            case "op": player(words[1]).setOp(true); break;
            case "perm": player(words[1]).addPermission(words[2]); break;
            case "chat": chat(words[1], words[2]); break;
            case "click": click(words[1], Integer.parseInt(words[2])); break;
            case "tab": tab(words[1]); break;
            default: command(console, line);
        }
    }

    public Player player(String name) {
        return players.computeIfAbsent(name, Player::new);
    }

    public Player join(String name) {
        Player player = player(name);
        online.add(player);
        PlayerJoinEvent event = new PlayerJoinEvent(player);
        pluginManager.callEvent(event);
        if (event.getJoinMessage() != null) {
            Bukkit.broadcastMessage(event.getJoinMessage());
        }
        player.setPlayedBefore(true);
        return player;
    }

    public void quit(String name) {
        Player player = player(name);
        online.remove(player);
        PlayerQuitEvent event = new PlayerQuitEvent(player);
        pluginManager.callEvent(event);
        if (event.getQuitMessage() != null) {
            Bukkit.broadcastMessage(event.getQuitMessage());
        }
    }

    /** Text starting with '/' runs that command as the player; other text is a chat message. */
    public void chat(String name, String text) {
        Player player = player(name);
        if (text.startsWith("/")) {
            command(player, text.substring(1));
            return;
        }
        // Both chat events run here on the calling thread; on a server the async event is fired
        // off the main thread.
        AsyncPlayerChatEvent async = new AsyncPlayerChatEvent(player, text);
        pluginManager.callEvent(async);
        PlayerChatEvent chat = new PlayerChatEvent(async);
        pluginManager.callEvent(chat);
        if (!chat.isCancelled()) {
            Bukkit.broadcastMessage(String.format(chat.getFormat(), player.getDisplayName(), chat.getMessage()));
        }
    }

    public void command(CommandSender sender, String text) {
        String[] words = text.split(" ");
        Command command = plugin.getCommand(words[0].toLowerCase());
        if (command == null) {
            sender.sendMessage("Unknown command: " + words[0]);
        } else {
            command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
        }
    }

    /** Clicks a slot of the open menu; slots past it are the player's (empty) inventory. A click that
     * no listener cancels is printed, as on a server it would move the item there. */
    public void click(String name, int slot) {
        Player player = player(name);
        Inventory menu = player.getOpenInventory();
        if (menu != null) {
            Inventory clicked = slot < 0 ? null : slot < menu.getSize() ? menu : new Inventory(36, "Inventory");
            InventoryClickEvent event = new InventoryClickEvent(player, menu, clicked, clicked == menu ? menu.getItem(slot) : null);
            pluginManager.callEvent(event);
            if (!event.isCancelled()) {
                System.out.println("[click of " + name + " on slot " + slot + " not cancelled: an item there would move]");
            }
        }
    }

    /** Prints the scoreboard that the player sees. */
    public void tab(String name) {
        for (Team team : player(name).getScoreboard().getTeams()) {
            System.out.println("[tab of " + name + "] team " + team.getName() + ", prefix '" + team.getPrefix() + "': " + team.getEntries());
        }
    }

    public void stop() {
        plugin.onDisable();
        scheduler.shutdown();
    }
}
