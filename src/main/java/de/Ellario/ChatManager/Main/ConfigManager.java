/*
 * Registers default values for every message and integration switch in the plugin's main config,
 * then saves it. Missing keys appear in the file, and values already set there are kept.
 */
package de.Ellario.ChatManager.Main;

public class ConfigManager {

	private main plugin;
	
	public ConfigManager(main plugin) {
		this.plugin = plugin;
	}
	
	public void createDefaults() {
		plugin.getConfig().options().header("ChatManager by PluginAuthor");
		
		// Values use & color codes and placeholders such as %player% and %message%, which are
		// translated and replaced by the code that reads them.
		this.addDefault("Prefix", "&8[&aChat&lManager&r&8] ");
		this.addDefault("Chat.Muted", "&cDer Chat ist gerade deaktiviert !");
		this.addDefault("Chat.Mute.activate", "&l&7Der &aGlobal-&7mute wurde &6Aktiviert !");
		this.addDefault("Chat.Mute.deactivate", "&l&7Der &aGlobal-&7mute wurde &6deaktiviert !");
		this.addDefault("Brodcast.Layout", "&l&7[&6INFO&7] %message%&r");
		this.addDefault("ClearChat.Global_Message", "&8Der Chat wurde von &6%player% &cgelöscht &8!");
		this.addDefault("ClearChat.Own_Message", "&8Du hast deinen &6Chat &cgelöscht");
		this.addDefault("Connect.Join", "&8Der Spieler &6%player% &8hat den Server &abetreten.");
		this.addDefault("Connect.Quit", "&8Der Spieler &6%player% &8hat den Server &cverlassen.");
		this.addDefault("Connect.First_Join", "&c&lWilkommen &6%player%&8, wir wünschen dir viel spaß auf diesem Server !");
		this.addDefault("CustomHelp.Enabled", true);
		// Config paths use dots as separators, so the & in Chat&Tablist is simply part of the
		// section name.
		this.addDefault("Chat&Tablist.Supported.Pex.Enabled", false);
		this.addDefault("Chat&Tablist.Supported.Pex.Tablist.Enabled", true);
		this.addDefault("Chat&Tablist.Supported.Pex.Chat.Enabled", true);
		this.addDefault("Chat&Tablist.Supported.Pex.Chat.Layout", "%prefix%%player% | %message%");
		this.addDefault("Chat&Tablist.Supported.CloudNet.Enabled", false);
		this.addDefault("Chat&Tablist.Supported.CloudNet.Tablist", true);
		this.addDefault("Chat&Tablist.Supported.CloudNet.Chat.Enabled", true);
		this.addDefault("Chat&Tablist.Supported.CloudNet.Chat.Layout", "%prefix%%player% | %message%");
		
		// Without copyDefaults the defaults would only answer lookups, and saveConfig would not
		// write them to disk.
		plugin.getConfig().options().copyDefaults(true);
		plugin.saveConfig();
		
	}
	
	private void addDefault(String path, Object value) {
		this.plugin.getConfig().addDefault(path, value);
	}
	
}
