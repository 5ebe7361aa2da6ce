// Replacement for PermissionsEx's PermissionManager: the groups and users of
// plugins/PermissionsEx/permissions.yml (groups: NAME: {prefix, suffix}; users: NAME: {group: [..]}).
package ru.tehkode.permissions;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class PermissionManager {
    private final FileConfiguration permissions = YamlConfiguration.loadConfiguration(new File("plugins/PermissionsEx/permissions.yml"));

    @SuppressWarnings("unchecked")
    public Set<String> getGroupNames() {
        Object groups = permissions.get("groups");
        return groups instanceof Map ? ((Map<String, Object>) groups).keySet() : Collections.<String>emptySet();
    }

    public List<String> getGroupList() {
        return new ArrayList<>(getGroupNames());
    }

    public PermissionUser getUser(Player player) {
        return new PermissionUser(player.getName(), permissions);
    }
}
