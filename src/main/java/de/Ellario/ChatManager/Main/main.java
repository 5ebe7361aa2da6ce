/*
 * Entry point of the plugin. onEnable first writes config defaults, then loads the saved chat
 * flag. After that it sets up the Pex tablist only when both of its switches are on, creates the
 * help and auto-message files, starts the broadcasts, and registers commands and listeners.
 * onDisable writes the flag back to settings.yml. The static Chat flag is state shared with
 * Manager.Inv and any other class that reads it.
 */
package de.Ellario.ChatManager.Main;

import de.Ellario.ChatManager.CMD.CMDBc;
import de.Ellario.ChatManager.CMD.CMDCc;
import de.Ellario.ChatManager.CMD.CMDCm;
import de.Ellario.ChatManager.CMD.CMDColor;
import de.Ellario.ChatManager.CMD.CMDGcc;
import de.Ellario.ChatManager.CMD.CMDHelp;
import de.Ellario.ChatManager.Listener.ChatListener;
import de.Ellario.ChatManager.Listener.ClickColorListener;
import de.Ellario.ChatManager.Listener.ClickListener;
import de.Ellario.ChatManager.Listener.ColorChatListener;
import de.Ellario.ChatManager.Listener.ConnectListener;

import java.io.File;
import java.io.IOException;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class main extends JavaPlugin{
	/**
	 * Stays false until onEnable loads the saved value.
	 */
	public static boolean Chat = false;
	/**
	 * Set at the start of onEnable, so getPlugin returns null before enabling.
	 */
	public static main plugin;
	private ConfigManager configManager;
	private AutoMessage am;
	private CustomHelp ch;
	private Tablist tab;
	public void onEnable() {
		plugin = this;
		
		// The config.yml defaults are written first, so that Var and the helpers below read them
		// on a first run too.
		configManager = new ConfigManager(this);
		configManager.createDefaults();
		
        File file = new File("plugins/ChatManager/settings.yml");
        FileConfiguration cfg = YamlConfiguration.loadConfiguration(file);
        
        // A missing file or key yields true: a fresh install starts with chat on.
        Chat = cfg.getBoolean("Chat", true);
        
		// If either flag is off, tab stays null and no groups are loaded.
		if (new Var("Chat&Tablist.Supported.Pex.Enabled").asBoolean()) {
			if (new Var("Chat&Tablist.Supported.Pex.Tablist.Enabled").asBoolean()) {
				tab = new Tablist();
				tab.loadGroups();
			}
		 }
		 
		 
		 ch = new CustomHelp();
		 ch.create();
		 
		 // AutoMessage reads its file in the constructor, so the defaults are written before the
		 // instance that schedules the broadcasts is built.
		 new AutoMessage().create();
		 am = new AutoMessage();
		 am.startSchedulaer();
		 
		 registerCMD();
		 registerListener();
	
	}
	


	private void registerListener() {
		PluginManager pm = Bukkit.getPluginManager();
		pm.registerEvents(new ClickListener(), this);
		pm.registerEvents(new ChatListener(), this);
		pm.registerEvents(new ConnectListener(), this);
		pm.registerEvents(new ClickColorListener(), this);
		pm.registerEvents(new ColorChatListener(), this);
	}
	/**
	 * Each command must be declared in plugin.yml; otherwise getCommand returns null and this
	 * throws, aborting the enable. "help" and "?" each get their own CMDHelp instance.
	 */
	private void registerCMD() {
		getCommand("cm").setExecutor(new CMDCm());
		getCommand("bc").setExecutor(new CMDBc());
		getCommand("cc").setExecutor(new CMDCc());
		getCommand("gcc").setExecutor(new CMDGcc());
		getCommand("color").setExecutor(new CMDColor());
		getCommand("help").setExecutor(new CMDHelp());
		getCommand("?").setExecutor(new CMDHelp());
	}
	/**
	 * The file is reloaded before setting, so any other keys in it survive and only Chat is
	 * overwritten.
	 */
	public void onDisable() {
		File file = new File("plugins/ChatManager/settings.yml");
        FileConfiguration cfg = YamlConfiguration.loadConfiguration(file);
        
        cfg.set("Chat", Chat);
        
        try {
			cfg.save(file);
		} catch (IOException e) {
			e.printStackTrace();
		}
	
	}
	public static main getPlugin() {
		return plugin;
	}
}
