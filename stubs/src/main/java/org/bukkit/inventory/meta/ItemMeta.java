// Stand-in for the server API (org.bukkit.inventory.meta.ItemMeta).
package org.bukkit.inventory.meta;

import java.util.List;

/**
 * Bukkit's ItemMeta is an interface; here it is a class built straight from a lore list.
 */
public class ItemMeta {
    private final List<String> lore;

    public ItemMeta(List<String> lore) {
        this.lore = lore;
    }

    public boolean hasLore() {
        return !lore.isEmpty();
    }

    public List<String> getLore() {
        return lore;
    }
}
