/*
 * Holds three chat handlers. One blocks messages while the global chat flag in main is off and
 * tells the sender why. One turns & codes in every message into color formatting. One refreshes
 * the sender's tab list when both Pex config switches are on.
 */
package de.Ellario.ChatManager.Listener;

import de.Ellario.ChatManager.Main.Tablist;
import de.Ellario.ChatManager.Main.Var;
import de.Ellario.ChatManager.Main.main;

import org.bukkit.ChatColor;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerChatEvent;

public class ChatListener implements Listener{
        
    @EventHandler
    public void onChat(AsyncPlayerChatEvent e){
      
	if(!(main.Chat)){
            
	e.setCancelled(true);
        e.getPlayer().sendMessage(new Var("Chat.Muted").translate());
		
	}
        
		
		
    }
    
    @EventHandler
    public void onColoredChat(AsyncPlayerChatEvent e){
        
        
        
        String msg = e.getMessage();
        
        // No permission is checked here, so & codes in every player's message are converted.
        e.setMessage(ChatColor.translateAlternateColorCodes('&', msg));
        
        
        
        
        
        
    }
    
    @EventHandler
    public void onPexUpdateTabListperChat(PlayerChatEvent e){
        
        
        
        
        
        // The Pex master switch and its Tablist sub-switch must both be true before the tab list
        // is rebuilt for the sender.
        if(new Var("Chat&Tablist.Supported.Pex.Enabled").asBoolean() == true){
            
            
            if(new Var("Chat&Tablist.Supported.Pex.Tablist.Enabled").asBoolean() == true){
                
                Tablist tab = new Tablist();
                
                tab.setTabList(e.getPlayer());
                
            }
        }
        
    }
	
}
