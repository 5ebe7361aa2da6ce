// Stand-in for CloudNet's CloudServer bridge: the online players as CloudPlayers by UUID, and a
// name-tag update that only prints.
package de.dytanic.cloudnet.bridge;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

import de.dytanic.cloudnet.lib.player.CloudPlayer;

public class CloudServer {
    private static final CloudServer instance = new CloudServer();

    public static CloudServer getInstance() {
        return instance;
    }

    public Map<UUID, CloudPlayer> getCloudPlayers() {
        Map<UUID, CloudPlayer> players = new HashMap<>();
        for (Player player : Bukkit.getOnlinePlayers()) {
            players.put(player.getUniqueId(), new CloudPlayer(player.getName()));
        }
        return players;
    }

    public void updateNameTags(Player player) {
        System.out.println("[CloudNet] updated the name tags of " + player.getName());
    }
}
