// Stand-in for Bukkit's SkullType: the ordinal is the skull item's data value (PLAYER = 3).
package org.bukkit;

public enum SkullType {
    SKELETON, WITHER, ZOMBIE, PLAYER
}
