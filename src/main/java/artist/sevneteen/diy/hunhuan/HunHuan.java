/*
 * Holds the plugin's shared state in static fields and sets it up on enable in a fixed order:
 * language, then config, then the hotkey listener, the script engine and the soul-ring templates.
 * The config must load first because the listener and the templates read it. Other classes reach
 * the instance, config and formula evaluator through the static methods.
 */
package artist.sevneteen.diy.hunhuan;

import artist.sevneteen.diy.hunhuan.command.PluginCommand;
import artist.sevneteen.diy.hunhuan.hunhuan.hotkey.HotKeyBuilder;
import artist.sevneteen.diy.hunhuan.hunhuan.object.SoulRing;
import artist.sevneteen.diy.hunhuan.util.ExConfig;
import artist.sevneteen.diy.hunhuan.util.Lang;

import javax.script.ScriptEngine;
import javax.script.ScriptEngineManager;
import javax.script.ScriptException;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public class HunHuan extends JavaPlugin {
    protected static HunHuan Plugin;
    protected static ExConfig config;
    protected static ScriptEngineManager manager;
    protected static ScriptEngine engine;

    @Override
    public void onEnable() {
        Plugin = this;
        Lang.loadLang(this);
        Lang.sendToConsoleSender("Plugin Enable...");
        //加载配置文件
        config = new ExConfig("PluginConfig");
        //注册快捷键启动监听器
        new HotKeyBuilder();
        //计算公式载入
        manager = new ScriptEngineManager();
        // Evaluates the size formulas in operation, so it must exist before any key press reaches
        // HotKeyBuilder.run.
        engine = manager.getEngineByName("js");
        //注册监听器
        Bukkit.getPluginManager().registerEvents(new HotKeyBuilder(), HunHuan.getInstance());

        //魂环预加载(识别模板)
        SoulRing.LoadAll();

        getCommand("asr").setExecutor(new PluginCommand());


    }


    //获得主类示例
    public static HunHuan getInstance() {
        return Plugin;
    }

    //获得config
    public static ExConfig MyConfig() {
        return config;
    }

    //创建缓存后可以调整设定
    public static void setConfig(ExConfig config) {
        HunHuan.config = config;
    }

    //表达式计算
    public static double operation(String line, int i) {
        // Each "<serial>" becomes the slot number, e.g. "0.5+<serial>*0.2" with i = 2 is evaluated
        // as "0.5+2*0.2", giving 0.9.
        String exp = line.replaceAll("<serial>", i + "");
        try {
            return ((Number) HunHuan.engine.eval(exp)).doubleValue();
        } catch (ScriptException e) {
            Bukkit.getConsoleSender().sendMessage("无法解析计算式>" + exp);
        }
        // A formula the engine cannot parse gives 0 after the console message.
        return 0;
    }


}
