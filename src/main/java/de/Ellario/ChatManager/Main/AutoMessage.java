/*
 * Loads the auto-broadcast settings from AutoBroadcast.yml when constructed. Once startSchedulaer
 * is called, it broadcasts one message per interval, either in file order through a wrapping index
 * or in random order. The number field is the state shared by the scheduled task, random() and the
 * sequential path.
 */
package de.Ellario.ChatManager.Main;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.Random;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class AutoMessage {
	
	private File file = new File("plugins/ChatManager" +
								"/AutoBroadcast.yml");
	
	private int delay;
	private List<String> Messages;
	private boolean Enabled;
	private boolean Random;
	private int number;

	public AutoMessage() {
		
		
		FileConfiguration cfg = YamlConfiguration.loadConfiguration(file);
		delay = cfg.getInt("AutoBroadcast.Delay_in_Seconds");
		Messages = cfg.getStringList("AutoBroadcast.Messages");
		Enabled = cfg.getBoolean("AutoBroadcast.Enabled");
		Random = cfg.getBoolean("AutoBroadcast.Random");
		
		
	}
	
	// picks a message index different from the last one
	private void random() {
		Random r = new Random();
		int i = r.nextInt(this.Messages.size());
		// The size check accepts a repeat when only one message exists, since no other index can
		// be drawn.
		if(i == this.number && this.Messages.size() > 1) {
			random();
		} else {
			this.number = i;
		}
	}
	
	public void startSchedulaer() {
		if(this.Enabled) {
			// The delay is in seconds and the scheduler counts ticks, 20 per second, so the
			// default of 20 gives 400 ticks for the first run and for each repeat.
			Bukkit.getScheduler().scheduleAsyncRepeatingTask(main.getPlugin(), new Runnable() {
				
				
				// The layout is read once, when the task is built, so later edits to it in the
				// file are not seen by this task.
				FileConfiguration cfg = YamlConfiguration.loadConfiguration(file);

				public void run() {
					
					
					// Random mode broadcasts the stored text as it is, without the layout or the &
					// color translation used below.
					if(Random) {
						random();
						Bukkit.broadcastMessage(Messages.get(number));
					} else {
						
						try {
							
							String out = this.cfg.getString("AutoBroadcast.Layout");
							out = out.replace("%message%", Messages.get(number));
							Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&', out));
							number++;
							
						} catch (IndexOutOfBoundsException e2) {
							
							// Running past the end is how the list wraps: with two messages,
							// number goes 0, then 1, then 2 throws, is reset to 0 and ends at 1
							// again.
							number = 0;
							String out = this.cfg.getString("AutoBroadcast.Layout");
							out = out.replace("%message%", Messages.get(number));
							Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&', out));
							number++;
							
						}
						
					}
				}
				
			}, this.delay*20, this.delay*20);
		}
	}
	
	public void create() {
		if(!file.exists()) {
			FileConfiguration cfg = YamlConfiguration.loadConfiguration(file);
			cfg.set("AutoBroadcast.Enabled", true);
			cfg.set("AutoBroadcast.Delay_in_Seconds", 20);
			cfg.set("AutoBroadcast.Random", false);
			// The defaults also go into the in-memory list, while delay, Enabled and Random keep
			// the values the constructor read.
			Messages.add("&7Hey, &6das ist Nachricht &cNr.1");
			Messages.add("&7Nachricht &cNr.2 !");
			cfg.set("AutoBroadcast.Messages", this.Messages);
			cfg.set("AutoBroadcast.Layout", "&7{&6Info&7} &c%message%");
			try {
				cfg.save(file);
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
	
	public void add(String Message) {
		
		this.Messages.add(Message);
		
		FileConfiguration cfg = YamlConfiguration.loadConfiguration(file);
		cfg.set("AutoBroadcast.Messages", this.Messages);
		try {
			cfg.save(file);
		} catch (IOException e) {
			e.printStackTrace();
		}
		
	}
	
}
