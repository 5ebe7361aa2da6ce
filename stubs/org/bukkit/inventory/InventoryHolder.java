// Stand-in for Bukkit's InventoryHolder: the owner type of Bukkit.createInventory.
package org.bukkit.inventory;

public interface InventoryHolder {
}
