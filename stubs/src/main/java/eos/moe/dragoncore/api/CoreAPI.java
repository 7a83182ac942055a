// Stand-in for DragonCore's API (eos.moe.dragoncore.api.CoreAPI): the keys that clients report and
// the world textures that each player's client shows, by id.
package eos.moe.dragoncore.api;

import eos.moe.dragoncore.api.worldtexture.WorldTexture;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.bukkit.entity.Player;

public class CoreAPI {
    private static final Set<String> keys = new HashSet<>();
    private static final Map<Player, Map<String, WorldTexture>> worldTextures = new HashMap<>();

    public static void registerKey(String key) {
        keys.add(key);
    }

    public static void setPlayerWorldTextureItem(Player player, String id, WorldTexture worldTexture) {
        getWorldTextures(player).put(id, worldTexture);
        System.out.println("[DragonCore] " + player.getName() + " shows " + id + ": " + worldTexture.path
                + ", width " + worldTexture.width + ", translateY " + worldTexture.translateY);
    }

    public static void removePlayerWorldTexture(Player player, String id) {
        getWorldTextures(player).remove(id);
        System.out.println("[DragonCore] " + player.getName() + " hides " + id);
    }

    // Host's side: whether clients report the key, and what a player's client shows.
    public static boolean isKeyRegistered(String key) {
        return keys.contains(key);
    }

    public static Map<String, WorldTexture> getWorldTextures(Player player) {
        return worldTextures.computeIfAbsent(player, p -> new HashMap<>());
    }

    public static void reset() {
        keys.clear();
        worldTextures.clear();
    }
}
