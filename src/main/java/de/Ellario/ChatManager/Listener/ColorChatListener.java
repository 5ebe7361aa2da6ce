/*
 * Rewrites each chat message on its way through the server. A per-player style code and then a
 * per-player color code, both taken from Manager's maps, are prepended to the text, and the result
 * is stored back on the event. After that the chat format may be rebuilt from a configured layout,
 * filled from PermissionsEx or from the player's highest CloudNet permission group, depending on
 * the config switches.
 */
package de.Ellario.ChatManager.Listener;

import de.Ellario.ChatManager.Main.Manager;
import de.Ellario.ChatManager.Main.Var;
import de.dytanic.cloudnet.api.CloudAPI;
import de.dytanic.cloudnet.bridge.CloudServer;
import de.dytanic.cloudnet.lib.player.CloudPlayer;
import de.dytanic.cloudnet.lib.player.permission.PermissionGroup;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

import ru.tehkode.permissions.PermissionUser;
import ru.tehkode.permissions.bukkit.PermissionsEx;

@SuppressWarnings("unused")
public class ColorChatListener implements Listener {
		
	@EventHandler
	public void onChat(AsyncPlayerChatEvent e) {
		Player p = e.getPlayer();
		String message = e.getMessage();
		// Both lookups return null for a player who has made no choice, and the containsKey checks
		// below decide whether any code is applied.
		String style = Manager.extrachat.get(p);
		String color = Manager.color.get(p);
		if(Manager.extrachat.containsKey(p)) {
			// These are separate ifs rather than else-ifs, but style holds a single value, so at
			// most one branch prepends a code.
			if(style == "big") {
				message = ("§l" + message);
			} if(style == "line") {
				message = ("§m" + message);
			} if(style == "under_line") {
				message = ("§n" + message);
			} if(style == "kursiv") {
				message = ("§o" + message);
			} if(style == "random") {
				message = ("§k" + message);
			}
		} 
		
		
		// The color is prepended after the style, so its code ends up in front: Gold with big
		// gives §6§l before the text. A color code placed after a style code would clear that
		// style.
		if(Manager.color.containsKey(p)) {
			if(color == "White") {
				message = ("§f" + message);
			} if(color == "Black") {
				message = ("§0" + message);
			} if(color == "Gold") {
				message = ("§6" + message);
			} if(color == "Aqua") {
				message = ("§3" + message);
			} if(color == "dark_Blue") {
				message = ("§1" + message);
			} if(color == "light_Aqua") {
				message = ("§b" + message);
			} if(color == "light_Blue") {
				message = ("§9" + message);
			} if(color == "Yellow") {
				message = ("§e" + message);
			} if(color == "Red") {
				message = ("§4" + message);
			} if(color == "light_Red") {
				message = ("§c" + message);
			} if(color == "Green") {
				message = ("§2" + message);
			} if(color == "light_Green") {
				message = ("§a" + message);
			} if(color == "Grey") {
				message = ("§8" + message);
			} if(color == "light_Grey") {
				message = ("§7" + message);
			} if(color == "Purpel") {
				message = ("§5" + message);
			} if(color == "light_Purpel") {
				message = ("§d" + message);
			}
		}
		
		// The decorated text is written back before the format blocks run, because both of them
		// read it again through e.getMessage().
		e.setMessage(message);
		
		if(new Var("Chat&Tablist.Supported.Pex.Enabled").asBoolean()) {
			if(new Var("Chat&Tablist.Supported.Pex.Chat.Enabled").asBoolean()) {
				
				// While the switches stay on and the plugin is absent, this error is printed on
				// every chat message.
				if(Bukkit.getPluginManager().getPlugin("PermissionsEx") != null) {
		
					PermissionUser user = PermissionsEx.getUser(p);
					String suffix = user.getSuffix();
					String prefix = user.getPrefix();
					String msg = new Var("Chat&Tablist.Supported.Pex.Chat.Layout").translate();
					msg = msg.replace("%player%", p.getDisplayName());
					msg = msg.replace("%prefix%", prefix);
					msg = msg.replace("%suffix%", suffix);
					// '%' in the chat text must be escaped, the result is used as a format string.
					// %message% is replaced last, so placeholder text typed by the player is not expanded.
					msg = msg.replace("%message%", e.getMessage().replace("%", "%%"));
					
					// Codes written with & are translated only after all placeholders are filled,
					// so & codes inside the prefix and suffix are converted too.
					e.setFormat(ChatColor.translateAlternateColorCodes('&', msg));
					
				} else {
					System.out.println("ERROR: Please install the Plugin PermissionsEx !!!!");
				}
			}
		}
		
		
		// This block runs after the PermissionsEx one, so when both are enabled the CloudNet
		// format is the one that is kept.
		if(new Var("Chat&Tablist.Supported.CloudNet.Enabled").asBoolean()) {
			if(new Var("Chat&Tablist.Supported.CloudNet.Chat.Enabled").asBoolean()) {
				
				if(Bukkit.getPluginManager().getPlugin("CloudNetAPI") != null) {
					
					String msg = new Var("Chat&Tablist.Supported.CloudNet.Chat.Layout").translate();
					
					@SuppressWarnings("deprecation")
					PermissionGroup permissionGroup = CloudServer.getInstance().getCloudPlayers().get(e.getPlayer().getUniqueId())
							.getPermissionEntity().getHighestPermissionGroup(CloudAPI.getInstance().getPermissionPool());
					
					String prefix = ChatColor.translateAlternateColorCodes('&', permissionGroup.getPrefix());
					String suffix = ChatColor.translateAlternateColorCodes('&', permissionGroup.getSuffix());
					String display = ChatColor.translateAlternateColorCodes('&', permissionGroup.getDisplay());
					
					// Unlike the PermissionsEx layout, %player% here is the plain account name
					// rather than the display name, and %display% is also offered.
					msg = msg.replace("%prefix%", prefix).replace("%player%", e.getPlayer().getName()).replace("%suffix%", suffix).replace("%display%", display)
									.replace("%message%", e.getMessage().replace("%", "%%"));
					
					e.setFormat(ChatColor.translateAlternateColorCodes('&', msg));
					
				} else {
					System.out.println("ERROR: Please use CloudNet !");
				}
			}
		}	
			
		
		
	}
	
}
