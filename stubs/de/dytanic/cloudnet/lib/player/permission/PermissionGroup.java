// Stand-in for CloudNet's PermissionGroup: prefix, suffix and display.
package de.dytanic.cloudnet.lib.player.permission;

public class PermissionGroup {
    private final String prefix;
    private final String suffix;
    private final String display;

    PermissionGroup(String prefix, String suffix, String display) {
        this.prefix = prefix;
        this.suffix = suffix;
        this.display = display;
    }

    public String getPrefix() {
        return prefix;
    }

    public String getSuffix() {
        return suffix;
    }

    public String getDisplay() {
        return display;
    }
}
