/*
 * Keeps the custom help text as a string list under Help in CustomHelp.yml. Each call reopens the
 * file, so reads see the latest saved lines.
 */
package de.Ellario.ChatManager.Main;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class CustomHelp {
	
	public List<String> getHelp() {
		File file = new File("plugins/ChatManager/CustomHelp.yml");
		FileConfiguration cfg = YamlConfiguration.loadConfiguration(file);
		// A missing file or key yields an empty list.
		return cfg.getStringList("Help");
	}
	
	public void addHelpLine(String line) {
		File file = new File("plugins/ChatManager/CustomHelp.yml");
		FileConfiguration cfg = YamlConfiguration.loadConfiguration(file);
		// The new line is appended to the list read from disk, and the whole list is saved back,
		// creating the file if needed.
		List<String> msg = cfg.getStringList("Help");
		msg.add(line);
		cfg.set("Help", msg);
		try {
			cfg.save(file);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public void create() {
		File file = new File("plugins/ChatManager/CustomHelp.yml");
		FileConfiguration cfg = YamlConfiguration.loadConfiguration(file);
		// Defaults are written only when the file is absent, so edited help text is never
		// overwritten.
		if(!file.exists()) {
			List<String> help = new ArrayList<>();
			help.add("&7---------&6HELP&7---------");
			help.add("&5/friend um dass Freunde menue zu öffnen");
			help.add("&6/help um diese Seite zu sehen !");
			help.add("&7--------------------------");
			cfg.set("Help", help);
			try {
				cfg.save(file);
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
	
}
