// Stand-in for the server API (org.bukkit.Bukkit): the server's online players, plug-in manager and console.
package org.bukkit;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;

public final class Bukkit {
    private static final List<Player> onlinePlayers = new ArrayList<>();
    private static PluginManager pluginManager = new PluginManager();
    // The server console: an operator that prints what it is sent.
    private static final CommandSender console = new CommandSender() {
        @Override
        public boolean isOp() {
            return true;
        }

        @Override
        public void sendMessage(String message) {
            System.out.println(message);
        }
    };

    private Bukkit() {
    }

    // Also the host's side: players join and leave this list.
    public static List<Player> getOnlinePlayers() {
        return onlinePlayers;
    }

    public static PluginManager getPluginManager() {
        return pluginManager;
    }

    public static CommandSender getConsoleSender() {
        return console;
    }

    // Host's side: a server starts with no players and no listeners.
    public static void reset() {
        onlinePlayers.clear();
        pluginManager = new PluginManager();
    }
}
