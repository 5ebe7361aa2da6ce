// Stand-in for Bukkit's (synchronous) PlayerChatEvent: fired after AsyncPlayerChatEvent with its state.
package org.bukkit.event.player;

public class PlayerChatEvent extends ChatEvent {
    public PlayerChatEvent(AsyncPlayerChatEvent chat) {
        super(chat.getPlayer(), chat.getMessage(), chat.getFormat(), chat.isCancelled());
    }
}
