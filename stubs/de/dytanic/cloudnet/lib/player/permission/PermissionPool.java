// Stand-in for CloudNet's PermissionPool, read from plugins/CloudNetAPI/permissions.yml:
// groups: NAME: {prefix, suffix, display} and users: NAME: GROUP (no entry: default).
package de.dytanic.cloudnet.lib.player.permission;

import java.io.File;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class PermissionPool {
    private final FileConfiguration permissions = YamlConfiguration.loadConfiguration(new File("plugins/CloudNetAPI/permissions.yml"));

    PermissionGroup groupOf(String user) {
        String group = "groups." + permissions.getString("users." + user, "default") + ".";
        return new PermissionGroup(permissions.getString(group + "prefix", ""), permissions.getString(group + "suffix", ""),
                permissions.getString(group + "display", ""));
    }
}
