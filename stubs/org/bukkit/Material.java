// Stand-in for Bukkit's Material: the item types that the plug-in's menus use.
package org.bukkit;

public enum Material {
    NETHER_STAR, WOOL, SKULL_ITEM
}
