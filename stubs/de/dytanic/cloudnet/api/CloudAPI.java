// Stand-in for CloudNet's CloudAPI (a server that commands other servers): only the permission pool.
package de.dytanic.cloudnet.api;

import de.dytanic.cloudnet.lib.player.permission.PermissionPool;

public class CloudAPI {
    private static final CloudAPI instance = new CloudAPI();

    public static CloudAPI getInstance() {
        return instance;
    }

    public PermissionPool getPermissionPool() {
        return new PermissionPool();
    }
}
