/*
 * Sets join and quit messages from configured templates, replacing %player% with the display name.
 * On join it also refreshes the player's tab list entry, through the Tablist helper or through
 * CloudNet name tags, when those integrations are switched on.
 */
package de.Ellario.ChatManager.Listener;

import de.Ellario.ChatManager.Main.Tablist;
import de.Ellario.ChatManager.Main.Var;
import de.dytanic.cloudnet.bridge.CloudServer;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;

@SuppressWarnings("unused")
public class ConnectListener implements Listener {

	@EventHandler
	public void onJoin(PlayerJoinEvent e) {
		
		Player p = e.getPlayer();
		
		// Both branches do the same tab list work and differ only in the template.
		// Connect.First_Join is used when the server has no record of the player joining before.
		if(p.hasPlayedBefore()) {
			if(new Var("Chat&Tablist.Supported.Pex.Enabled").asBoolean()) {
				if(new Var("Chat&Tablist.Supported.Pex.Tablist.Enabled").asBoolean()) {
					Tablist tab = new Tablist();
					tab.setTabList(p);
				}	
			}
			if(new Var("Chat&Tablist.Supported.CloudNet.Enabled").asBoolean()) {
				// This switch has no .Enabled suffix, unlike the PermissionsEx one, which matches
				// the key ConfigManager registers.
				if(new Var("Chat&Tablist.Supported.CloudNet.Tablist").asBoolean()) {
					if(Bukkit.getPluginManager().getPlugin("CloudNetAPI") != null) {
						CloudServer.getInstance().updateNameTags(e.getPlayer());
					}
				}
			}
			String msg = new Var("Connect.Join").translate();
			msg = msg.replace("%player%", p.getDisplayName());
			e.setJoinMessage(msg);
		} else {
			if(new Var("Chat&Tablist.Supported.Pex.Enabled").asBoolean()) {
				if(new Var("Chat&Tablist.Supported.Pex.Tablist.Enabled").asBoolean()) {
					Tablist tab = new Tablist();
					tab.setTabList(p);
				}	
			}
			if(new Var("Chat&Tablist.Supported.CloudNet.Enabled").asBoolean()) {
				if(new Var("Chat&Tablist.Supported.CloudNet.Tablist").asBoolean()) {
					if(Bukkit.getPluginManager().getPlugin("CloudNetAPI") != null) {
						CloudServer.getInstance().updateNameTags(e.getPlayer());
					}
				}
			}
			String msg = new Var("Connect.First_Join").translate();
			msg = msg.replace("%player%", p.getDisplayName());
			e.setJoinMessage(msg);
		}
		
	}
	
	@EventHandler
	public void onQuit(PlayerQuitEvent e) {
		
		Player p = e.getPlayer();
		// Quit messages use a single template for every player.
		String msg = new Var("Connect.Quit").translate();
		msg = msg.replace("%player%", p.getDisplayName());
		e.setQuitMessage(msg);
		
	}
	
}
