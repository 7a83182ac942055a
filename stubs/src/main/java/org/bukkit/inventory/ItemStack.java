// Stand-in for the server API (org.bukkit.inventory.ItemStack).
package org.bukkit.inventory;

import java.util.List;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack {
    private final Material type;
    private final ItemMeta itemMeta;

    // Host's side: a stack of that kind, with item meta holding the lore when lore is given.
    public ItemStack(Material type, List<String> lore) {
        this.type = type;
        this.itemMeta = lore == null ? null : new ItemMeta(lore);
    }

    public Material getType() {
        return type;
    }

    public boolean hasItemMeta() {
        return itemMeta != null;
    }

    public ItemMeta getItemMeta() {
        return itemMeta;
    }
}
