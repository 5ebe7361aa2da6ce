// Stand-in for Bukkit's JavaPlugin: the name and commands from plugin.yml, and config.yml in
// plugins/<name>/.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.Plugin;

public abstract class JavaPlugin implements Plugin {
    private final Map<String, Command> commands = new HashMap<>();
    private String name;
    private FileConfiguration config;

    /** Called by the plug-in loader with the parsed plugin.yml. */
    public void init(FileConfiguration description) {
        name = description.getString("name");
        // A plugin.yml with no commands section throws here; Bukkit accepts it.
        for (Object command : ((Map<?, ?>) description.get("commands")).keySet()) {
            commands.put(command.toString(), new Command(command.toString()));
        }
    }

    @Override
    public String getName() {
        return name;
    }

    /** The command declared in plugin.yml, or null. */
    public Command getCommand(String name) {
        return commands.get(name);
    }

    public FileConfiguration getConfig() {
        // Reads only plugins/<name>/config.yml, without the jar's defaults that Bukkit adds.
        if (config == null) {
            config = YamlConfiguration.loadConfiguration(configFile());
        }
        return config;
    }

    public void saveConfig() {
        try {
            getConfig().save(configFile());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private File configFile() {
        return new File("plugins/" + name + "/config.yml");
    }

    public void onEnable() {
    }

    public void onDisable() {
    }
}
