// Stand-in for DragonCore's API (eos.moe.dragoncore.api.SlotAPI): the items in players' extra slots.
package eos.moe.dragoncore.api;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class SlotAPI {
    private static final Map<UUID, Map<String, ItemStack>> slots = new HashMap<>();

    public static ItemStack getCacheSlotItem(Player player, String slot) {
        return slots.getOrDefault(player.getUniqueId(), Map.of()).get(slot);
    }

    // Host's side: puts an item into the slot, or empties it with null.
    public static void setCacheSlotItem(Player player, String slot, ItemStack item) {
        slots.computeIfAbsent(player.getUniqueId(), uuid -> new HashMap<>()).put(slot, item);
    }

    public static void reset() {
        slots.clear();
    }
}
