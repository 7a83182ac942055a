/*
 * Builds the client-side texture for one ring, tied to the owning player's entity and turning with
 * their facing. The constructor first clears any texture with the same id from all viewers, then
 * sets up a spin plus, when animated, a slide and a shrink. After that it shows the texture and
 * appends the instance to the owner's list. HotKeyBuilder reads these lists to hide rings again
 * and to show existing rings to players who join later.
 */
package artist.sevneteen.diy.hunhuan.hunhuan.animation;

import eos.moe.dragoncore.api.CoreAPI;
import eos.moe.dragoncore.api.worldtexture.WorldTexture;
import eos.moe.dragoncore.api.worldtexture.animation.Animation;
import eos.moe.dragoncore.api.worldtexture.animation.RotateAnimation;
import eos.moe.dragoncore.api.worldtexture.animation.ScaleAnimation;
import eos.moe.dragoncore.api.worldtexture.animation.TranslateAnimation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

/**
 * One ring texture shown to every online player and anchored to its owner; each instance is
 * recorded per owner in myWorldTextureMap.
 */
public class MyWorldTexture {
    private WorldTexture worldTexture;
    private String id;

    private UUID owner;

    //储存数据
    public static Map<UUID, List<MyWorldTexture>> myWorldTextureMap = new HashMap<>();

    public MyWorldTexture(Player player, float size, String path, boolean animation, int serial) {
        // The id is the player name followed by the slot number, e.g. name "abc" and slot 3 give
        // "abc3"; every viewer's client stores the texture under it.
        id = player.getName() + serial;
        // Clearing the id on every viewer first means a texture already under this id is replaced,
        // not duplicated.
        Bukkit.getOnlinePlayers().forEach(o -> CoreAPI.removePlayerWorldTexture(o, id));
        owner = player.getUniqueId();
        worldTexture = new WorldTexture();
        worldTexture.entity = player.getUniqueId();
        worldTexture.followEntityDirection = true;
        worldTexture.glow = true;
        worldTexture.rotateX = 90;
        worldTexture.path = path;
        worldTexture.width = size;
        worldTexture.height = size;
        //旋转动画
        RotateAnimation rotateAnimation = new RotateAnimation();
        rotateAnimation.direction = "z";
        rotateAnimation.delay = 0;
        // One full 360-degree turn about z per cycle.
        rotateAnimation.angle = 360;
        rotateAnimation.duration = 6000;
        rotateAnimation.cycleCount = 1;
        rotateAnimation.fixed = true;
        rotateAnimation.resetTime = 1;

        //动画集合
        List<Animation> animationList = new ArrayList<>();
        animationList.add(rotateAnimation);
        //动画控制

        if (animation) {
            // Animated rings are offset by 1.1 plus the slot number, e.g. slot 2 gives 3.1, so
            // higher slots sit higher; static rings stay at 0.1.
            worldTexture.translateY = 1.1 + serial;
            animationList.add(getTranslateAnimation(serial));
            animationList.add(getScaleAnimation());
        } else {
            worldTexture.translateY = 0.1;
        }
        worldTexture.animationList = animationList;
        //显示
        Bukkit.getOnlinePlayers().forEach(o -> CoreAPI.setPlayerWorldTextureItem(o, id, worldTexture));
        // The first ring for an owner creates the list and later ones append, so it holds every
        // ring built for that owner in creation order.
        if (myWorldTextureMap.get(player.getUniqueId()) == null) {
            List<MyWorldTexture> list = new ArrayList<>();
            list.add(this);
            myWorldTextureMap.put(player.getUniqueId(), list);
        } else {
            List<MyWorldTexture> list = myWorldTextureMap.get(player.getUniqueId());
            list.add(this);
            myWorldTextureMap.put(player.getUniqueId(), list);
        }
    }

    public WorldTexture getWorldTexture() {
        return worldTexture;
    }

    public String getId() {
        return id;
    }

    /**
     * Hides the texture from players online now but leaves the map entry; the caller must drop the
     * owner's list itself.
     */
    public void remove() {
        Bukkit.getOnlinePlayers().forEach(o -> CoreAPI.removePlayerWorldTexture(o, id));

    }

    public TranslateAnimation getTranslateAnimation(int serial) {

        TranslateAnimation translateAnimation = new TranslateAnimation();
        translateAnimation.direction = "z";
        translateAnimation.delay = 0;
        // The slide distance follows the slot offset, 1 + serial, so slot 2 moves 3 along z.
        translateAnimation.distance = 1 + serial;
        translateAnimation.duration = 3000;
        translateAnimation.cycleCount = 1;
        translateAnimation.fixed = true;
        return translateAnimation;
    }

    public ScaleAnimation getScaleAnimation() {
        ScaleAnimation scaleAnimation = new ScaleAnimation();
        scaleAnimation.delay = 0;
        scaleAnimation.cycleCount = 1;
        scaleAnimation.fixed = false;
        // Starts at three times its size and shrinks to normal; fixed is false here, unlike the
        // spin and slide.
        scaleAnimation.fromScale = 3;
        scaleAnimation.toScale = 1;
        scaleAnimation.duration = 3000;
        return scaleAnimation;

    }


}
