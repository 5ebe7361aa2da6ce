// Stand-in for Bukkit's Command and PluginCommand: a command declared in plugin.yml and its executor.
package org.bukkit.command;

public class Command {
    private final String name;
    private CommandExecutor executor;

    public Command(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setExecutor(CommandExecutor executor) {
        this.executor = executor;
    }

    /**
     * No permission node is tested here, unlike Bukkit's PluginCommand.
     */
    public void execute(CommandSender sender, String label, String[] args) {
        // As on a server, a command whose executor returns false sends its usage line, "/name".
        if (executor != null && !executor.onCommand(sender, this, label, args)) {
            sender.sendMessage("/" + name);
        }
    }
}
