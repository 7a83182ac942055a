/*
 * Reads the Key setting when constructed and registers it with CoreAPI, either as one key or, if
 * it contains "<and>", as a two-key combination. A matching key press calls run, which toggles the
 * player's rings. If rings are recorded in MyWorldTexture.myWorldTextureMap they are hidden and
 * dropped. Otherwise the configured slots are read, the cooldown is checked and one MyWorldTexture
 * is built per slot. Cooldowns live in this instance, so a newly registered listener starts with
 * none.
 */
package artist.sevneteen.diy.hunhuan.hunhuan.hotkey;

import artist.sevneteen.diy.hunhuan.HunHuan;
import artist.sevneteen.diy.hunhuan.hunhuan.animation.MyWorldTexture;
import artist.sevneteen.diy.hunhuan.hunhuan.object.SoulRing;
import artist.sevneteen.diy.hunhuan.util.Lang;
import artist.sevneteen.diy.hunhuan.util.PlayerSlotItem;

import eos.moe.dragoncore.api.CoreAPI;
import eos.moe.dragoncore.api.KeyPressEvent;
import eos.moe.dragoncore.util.Scheduler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;

public class HotKeyBuilder implements Listener {

    //存储字符形式快捷键
    public String KEY = null;
    //存储字符集形式快捷键
    public List<String> KEYS = null;

    //冷却
    public Map<UUID, Long> coolDownMap = new HashMap<>();


    /**
     * 注册快捷键
     */
    public HotKeyBuilder() {
        String key = HunHuan.MyConfig().getString("Key");
        if (key.contains("<and>")) {
            //存在组合
            String[] strings = key.split("<and>", 2);
            KEYS = new ArrayList<>();
            KEYS.add(strings[0]);
            CoreAPI.registerKey(strings[0]);
            KEYS.add(strings[1]);
            CoreAPI.registerKey(strings[1]);

        } else {
            //单按则存于KEY
            KEY = key;
            CoreAPI.registerKey(key);
        }
        Lang.sendToConsoleSender("Register Key!");
    }

    //快捷键响应监听器
    @EventHandler
    public void onKeyPressEvent(KeyPressEvent event) {
        // A single key matches the pressed key regardless of case.
        if (KEY != null && event.getKey().equalsIgnoreCase(KEY)) {
            run(event.getPlayer());
        }
        // Combinations compare the text forms of the pressed keys and the configured list,
        // ignoring case, so order and format must both match.
        if (KEYS != null && event.getKeys().toString().equalsIgnoreCase(KEYS.toString())) {
            run(event.getPlayer());
        }
    }

    /**
     * 计算CD时间
     *
     * @param player 玩家
     * @return true/false
     */
    public boolean CoolDown(Player player) {
        // With no entry or an expired one, a new window of Cooldown seconds starts now and the
        // action is allowed.
        if (coolDownMap.get(player.getUniqueId()) == null) {
            coolDownMap.put(player.getUniqueId(), System.currentTimeMillis() + HunHuan.MyConfig().getInt("Cooldown") * 1000L);
            return true;
        } else if (coolDownMap.get(player.getUniqueId()) <= System.currentTimeMillis()) {
            coolDownMap.put(player.getUniqueId(), System.currentTimeMillis() + HunHuan.MyConfig().getInt("Cooldown") * 1000L);
            return true;
        } else {
            // Otherwise the remaining time is reported in whole seconds, truncated, so 2.9 seconds
            // left shows 2.
            Lang.CoolDown.sendTo(player, false, "var", (int) ((coolDownMap.get(player.getUniqueId()) - System.currentTimeMillis()) / 1000));
        }

        return false;
    }

    /**
     * 用于玩家进服加载 WorldTexture 的listener
     *
     * @param event 监听事件
     */
    @EventHandler
    public void OnPlayerJoin(PlayerJoinEvent event) {
        // The delayed task sends every recorded ring of every owner to the player who joined.
        Scheduler.runLater(() -> {
            if (!MyWorldTexture.myWorldTextureMap.isEmpty()) {
                MyWorldTexture.myWorldTextureMap.forEach((k, v) -> {
                    v.forEach(texture -> {
                        CoreAPI.setPlayerWorldTextureItem(event.getPlayer(), texture.getId(), texture.getWorldTexture());

                    });
                });
            }
        }, 60);

    }

    @EventHandler
    public void OnPlayerLeave(PlayerQuitEvent event) {
        //清理数据
        if (MyWorldTexture.myWorldTextureMap.get(event.getPlayer().getUniqueId()) != null) {
            // With the record gone, this player's next key press builds new rings instead of
            // hiding old ones.
            MyWorldTexture.myWorldTextureMap.remove(event.getPlayer().getUniqueId());
        }
    }

    /**
     * 执行任务
     *
     * @param player 玩家
     */

    public void run(Player player) {

        // A record means rings are showing, so the press hides each one from every viewer and
        // clears the record before reporting End.
        if (MyWorldTexture.myWorldTextureMap.get(player.getUniqueId()) != null) {
            MyWorldTexture.myWorldTextureMap.get(player.getUniqueId()).forEach(MyWorldTexture::remove);
            MyWorldTexture.myWorldTextureMap.remove(player.getUniqueId());
            Lang.End.sendTo(player, false);

        } else {
            //初始化数据
            Map<Integer, SoulRing> map = PlayerSlotItem.getPlayerItems(player, HunHuan.MyConfig().getStringList("Slot"));
            // An empty map is reported as NotEquipped without starting a cooldown.
            if (map.size() != 0) {
                //判断是否cd
                if (CoolDown(player)) {
                    //设定缩放
                    map.forEach((k, v) -> {
                        //int就是槽位数，因为解析式中需要解析的是槽位数，而不是一个可以变动的serialUp
                        double coefficient = HunHuan.operation(HunHuan.MyConfig().getString("Size.EachIncrement"), k);
                        String path = v.getPicturePath();
                        // The slot key is both the ring's serial, which sets its id and height,
                        // and the input to the size formula.
                        new MyWorldTexture(player, (float) coefficient, path, true, k);
                    });
                    Lang.Bloom.sendTo(player, false);
                }
            } else {
                Lang.NotEquipped.sendTo(player, false);
            }
        }
    }
}
