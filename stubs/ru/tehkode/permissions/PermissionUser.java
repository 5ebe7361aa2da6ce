// Replacement for PermissionsEx's PermissionUser: a user's groups ([default] without an entry),
// and prefix and suffix: the user's own, else their first group's, else "".
package ru.tehkode.permissions;

import java.util.List;

import org.bukkit.configuration.file.FileConfiguration;

public class PermissionUser {
    private final String name;
    private final FileConfiguration permissions;

    PermissionUser(String name, FileConfiguration permissions) {
        this.name = name;
        this.permissions = permissions;
    }

    public String[] getGroupNames() {
        List<String> groups = permissions.getStringList("users." + name + ".group");
        return groups.isEmpty() ? new String[] {"default"} : groups.toArray(new String[0]);
    }

    public String getPrefix() {
        return option("prefix");
    }

    public String getSuffix() {
        return option("suffix");
    }

    private String option(String key) {
        // Only the first group counts, with no inheritance, unlike PermissionsEx.
        String group = permissions.getString("groups." + getGroupNames()[0] + "." + key, "");
        return permissions.getString("users." + name + "." + key, group);
    }
}
