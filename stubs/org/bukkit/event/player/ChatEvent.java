// Stand-in only: the message, format and cancelled state that Bukkit's two chat events carry.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public abstract class ChatEvent extends PlayerEvent {
    private String message;
    private String format;
    private boolean cancelled;

    protected ChatEvent(Player player, String message, String format, boolean cancelled) {
        super(player);
        this.message = message;
        this.format = format;
        this.cancelled = cancelled;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getFormat() {
        return format;
    }

    /**
     * Stores any format unchecked; Bukkit tries it with String.format and throws on failure.
     */
    public void setFormat(String format) {
        this.format = format;
    }

    public boolean isCancelled() {
        return cancelled;
    }

    public void setCancelled(boolean cancelled) {
        this.cancelled = cancelled;
    }
}
