// Replacement for the PermissionsEx plug-in's entry point, reading plugins/PermissionsEx/permissions.yml.
package ru.tehkode.permissions.bukkit;

import org.bukkit.entity.Player;

import ru.tehkode.permissions.PermissionManager;
import ru.tehkode.permissions.PermissionUser;

public class PermissionsEx {
    public static PermissionManager getPermissionManager() {
        // Each call builds a new manager, rereading permissions.yml.
        return new PermissionManager();
    }

    public static PermissionUser getUser(Player player) {
        return getPermissionManager().getUser(player);
    }
}
