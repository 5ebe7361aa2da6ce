// Stand-in for Bukkit's AsyncPlayerChatEvent, with Bukkit's default format.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class AsyncPlayerChatEvent extends ChatEvent {
    public AsyncPlayerChatEvent(Player player, String message) {
        super(player, message, "<%1$s> %2$s", false);
    }
}
