// Stand-in for Bukkit's SkullMeta: the meta of a SKULL_ITEM, with the head's owner.
package org.bukkit.inventory.meta;

public class SkullMeta extends ItemMeta {
    private String owner;

    public void setOwner(String owner) {
        this.owner = owner;
    }
}
