// Stand-in for DragonCore's API (eos.moe.dragoncore.api.KeyPressEvent): a client pressed a
// registered key.
package eos.moe.dragoncore.api;

import java.util.List;

import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerEvent;

public class KeyPressEvent extends PlayerEvent {
    private final String key;
    private final List<String> keys;

    public KeyPressEvent(Player player, String key, List<String> keys) {
        super(player);
        this.key = key;
        this.keys = keys;
    }

    // The key just pressed.
    public String getKey() {
        return key;
    }

    // The keys held, in the order pressed.
    public List<String> getKeys() {
        return keys;
    }
}
