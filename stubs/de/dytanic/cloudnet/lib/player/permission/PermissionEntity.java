// Stand-in for CloudNet's PermissionEntity: a player's entry in the permission pool.
package de.dytanic.cloudnet.lib.player.permission;

public class PermissionEntity {
    private final String name;

    public PermissionEntity(String name) {
        this.name = name;
    }

    @Deprecated
    public PermissionGroup getHighestPermissionGroup(PermissionPool pool) {
        return pool.groupOf(name);
    }
}
