package de.Ellario.ChatManager.Main;

import java.io.File;
import java.io.IOException;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.scoreboard.Scoreboard;
import org.bukkit.scoreboard.Team;

import ru.tehkode.permissions.PermissionUser;
import ru.tehkode.permissions.bukkit.PermissionsEx;

/**
 * Gives each player a scoreboard team whose prefix comes from their first PermissionsEx group.
 * Prefixes are read from PexRangs.yml.
 */
public class Tablist {
	
	File file = new File("plugins/ChatManager/PexRangs.yml");
	/**
	 * PexRangs.yml is loaded once per Tablist. Entries added by loadGroups are written back to this
	 * same object.
	 */
	FileConfiguration cfg = YamlConfiguration.loadConfiguration(file);
	Scoreboard all = Bukkit.getScoreboardManager().getMainScoreboard();
	public void loadGroups() {
		PermissionsEx.getPermissionManager().getGroupList();
		for(String group : PermissionsEx.getPermissionManager().getGroupNames()) {
			if (!cfg.contains(group)) {
				// Default prefix for new groups, stored in '&' notation and translated when
				// applied.
				cfg.set(group, "&7");
				try {
					// Saves once per missing group rather than once at the end.
					cfg.save(file);
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}
	public void setTabList(Player p) {
		String pn = p.getName();
		String group = getGroup(p);
			// Team names are the player name cut to at most 12 characters. Two players whose names
			// share those first characters end up on the same team. A group that has no entry in
			// PexRangs.yml yet gets the default prefix "&7".
			pn = pn.substring(0, Math.min(pn.length(), 12));
			if(all.getTeam(pn) == null) {
				Team team = all.registerNewTeam(pn);
				team.addPlayer(p);
				team.setPrefix(ChatColor.translateAlternateColorCodes('&', cfg.getString(group, "&7")));
			}else {
				Team team = all.getTeam(pn);
				team.addPlayer(p);
				team.setPrefix(ChatColor.translateAlternateColorCodes('&', cfg.getString(group, "&7")));
			}
			// All players share the one scoreboard, all, so each of them sees every team prefix.
			p.setScoreboard(all);
			
	}
	public String getGroup(Player p) {
	PermissionUser user = PermissionsEx.getUser(p);
	String[] allGroups = user.getGroupNames();
	// Only the first group returned by PermissionsEx counts. An empty array throws
	// ArrayIndexOutOfBoundsException.
	return allGroups[0];
	}
}
