package artist.sevneteen.diy.hunhuan.command;

import artist.sevneteen.diy.hunhuan.HunHuan;
import artist.sevneteen.diy.hunhuan.hunhuan.hotkey.HotKeyBuilder;
import artist.sevneteen.diy.hunhuan.hunhuan.object.SoulRing;
import artist.sevneteen.diy.hunhuan.util.ExConfig;
import artist.sevneteen.diy.hunhuan.util.Lang;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.event.HandlerList;

public class PluginCommand implements CommandExecutor {
    @Override
    public boolean onCommand(CommandSender commandSender, Command command, String label, String[] args) {
        // Only operators reload anything. The steps follow onEnable: language, then config, then
        // keys and soul-ring templates, which read the new config. The old listener, which holds the
        // old key, gives way to the new one.
        if (commandSender.isOp()) {
            Lang.loadLang(HunHuan.getInstance());
            Lang.sendToConsoleSender("Plugin Enable...");
            HunHuan.setConfig(new ExConfig("PluginConfig"));
            HandlerList.unregisterAll(HunHuan.getInstance());
            Bukkit.getPluginManager().registerEvents(new HotKeyBuilder(), HunHuan.getInstance());
            SoulRing.LoadAll();

            Lang.sendToConsoleSender("Reload");
        }
        return true;
    }
}
