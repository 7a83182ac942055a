/*
 * Finds which soul rings a player has in a list of slot identifiers. Each slot's item, looked up
 * through the slot API, is matched against the registered rings by searching its lore for a ring's
 * key text.
 */
package artist.sevneteen.diy.hunhuan.util;

import artist.sevneteen.diy.hunhuan.hunhuan.object.SoulRing;

import eos.moe.dragoncore.api.SlotAPI;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class PlayerSlotItem {

    /**
     * Keys count up from 1 only for slots that hold a ring, so gaps close up. For slots [a, b, c]
     * with b empty or not a ring, the result is {1: ring of a, 2: ring of c}. The slot is looked
     * up twice: once to test and once to store.
     */
    public static Map<Integer, SoulRing> getPlayerItems(Player player, List<String> slot) {
        Map<Integer, SoulRing> result = new HashMap<>();
        int i = 1;
        for (String s : slot) {
            if (getItemRing(SlotAPI.getCacheSlotItem(player, s)) != null) {
                result.put(i, getItemRing(SlotAPI.getCacheSlotItem(player, s)));
                i++;
            }
        }
        return result;
    }
    // Returns true when the stack is present and not air.
    public static boolean itemIsNotNull(ItemStack itemStack) {
        return itemStack != null && itemStack.getType() != Material.AIR;
    }
    public static SoulRing getItemRing(ItemStack itemStack){
        if (!itemIsNotNull(itemStack)){
            return null;
        }
        // Returns the first ring, in the map's iteration order, whose key appears in the lore.
        // Items matching several keys therefore resolve to just one of them.
        for (Map.Entry<String, SoulRing> entry : SoulRing.soulRingMap.entrySet()) {
            if (hasLore(itemStack, entry.getKey())){
                return entry.getValue();
            }
        }
        return null;
    }

    public static boolean hasLore(ItemStack itemStack, String lore) {
        if (!itemIsNotNull(itemStack)){
            return false;
        }
        if (itemStack.hasItemMeta()) {
            if (itemStack.getItemMeta().hasLore()) {
                for (String s : itemStack.getItemMeta().getLore()) {
                    // Uses a substring match, so a key matches inside longer lore lines, including
                    // lines that still carry colour codes.
                    if (s.contains(lore)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }
}
