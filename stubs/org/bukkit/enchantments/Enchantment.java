// Stand-in for Bukkit's Enchantment: the one the plug-in uses for the glint.
package org.bukkit.enchantments;

public enum Enchantment {
    DURABILITY
}
