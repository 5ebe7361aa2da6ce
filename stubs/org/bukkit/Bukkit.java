// Stand-in for Bukkit's static server facade: it hands each call on to the running StandInServer.
package org.bukkit;

import java.util.Collection;

import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scoreboard.ScoreboardManager;

public final class Bukkit {
    static StandInServer server;

    private Bukkit() {
    }

    public static PluginManager getPluginManager() {
        return server.pluginManager;
    }

    public static BukkitScheduler getScheduler() {
        return server.scheduler;
    }

    public static ScoreboardManager getScoreboardManager() {
        return server.scoreboardManager;
    }

    public static Collection<Player> getOnlinePlayers() {
        return server.online;
    }

    /** Sends the message to every online player and prints it once. */
    public static void broadcastMessage(String message) {
        for (Player player : getOnlinePlayers()) {
            player.getMessages().add(message);
        }
        System.out.println("[broadcast] " + message);
    }

    public static Inventory createInventory(InventoryHolder owner, int size, String title) {
        // Owner dropped, unlike Bukkit's holder; no multiple-of-9 size check either.
        return new Inventory(size, title);
    }
}
