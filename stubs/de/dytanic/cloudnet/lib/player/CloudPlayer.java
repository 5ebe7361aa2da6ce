// Stand-in for CloudNet's CloudPlayer: a player known to CloudNet.
package de.dytanic.cloudnet.lib.player;

import de.dytanic.cloudnet.lib.player.permission.PermissionEntity;

public class CloudPlayer {
    private final String name;

    public CloudPlayer(String name) {
        this.name = name;
    }

    public PermissionEntity getPermissionEntity() {
        return new PermissionEntity(name);
    }
}
