// Stand-in for the server that loads the plug-in (the example's start): it reads plugin.yml,
// enables the main class on its data folder, then feeds it players' actions, one a line.
package server;

import eos.moe.dragoncore.api.CoreAPI;
import eos.moe.dragoncore.api.KeyPressEvent;
import eos.moe.dragoncore.api.SlotAPI;
import eos.moe.dragoncore.util.Scheduler;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Unlike a running server, this one does nothing between input lines: scheduled tasks run only
 * while a wait action lets ticks pass, and they run on the thread that reads input.
 */
public class ExampleServer {
    private final JavaPlugin plugin;
    private final Map<String, ServerPlayer> players = new HashMap<>();

    public static void main(String[] args) throws Exception {
        ExampleServer server = new ExampleServer(new File("run"));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line = in.readLine(); line != null; line = in.readLine()) {
            if (System.console() == null) {
                System.out.println("> " + line);
            }
            try {
                server.perform(line);
            } catch (RuntimeException e) {
                System.out.println("Cannot do that: " + e);
            }
        }
    }

    // Starts the server empty and enables the plug-in in a class loader of its own, as a server
    // does, so that each start begins afresh.
    public ExampleServer(File runFolder) throws Exception {
        Bukkit.reset();
        CoreAPI.reset();
        SlotAPI.reset();
        Scheduler.reset();
        URL pluginYml = ExampleServer.class.getClassLoader().getResource("plugin.yml");
        YamlConfiguration description = new YamlConfiguration();
        try (Reader reader = new InputStreamReader(pluginYml.openStream(), StandardCharsets.UTF_8)) {
            description.load(reader);
        }
        String main = description.getString("main");
        String pluginPackage = main.substring(0, main.lastIndexOf('.') + 1);
        ClassLoader loader = new URLClassLoader(new URL[]{new URL(pluginYml, ".")}, ExampleServer.class.getClassLoader()) {
            @Override
            protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
                if (!name.startsWith(pluginPackage)) {
                    return super.loadClass(name, resolve);
                }
                synchronized (getClassLoadingLock(name)) {
                    Class<?> loaded = findLoadedClass(name);
                    return loaded != null ? loaded : findClass(name);
                }
            }
        };
        // The plug-in is built with its no-argument constructor and enabled straight away, whereas
        // a Bukkit server calls onLoad before onEnable; this one has no such step.
        plugin = (JavaPlugin) loader.loadClass(main).getDeclaredConstructor().newInstance();
        plugin.init(new File(runFolder, "plugins/" + description.getString("name")), description);
        plugin.onEnable();
    }

    public ServerPlayer player(String name) {
        return players.get(name);
    }

    // join NAME [op] | quit NAME | equip NAME SLOT [TEXT] | key NAME KEY... | cmd NAME|console COMMAND | wait TICKS
    public void perform(String line) throws InterruptedException {
        String[] words = line.trim().split("\\s+");
        switch (words[0]) {
            case "join" -> {
                ServerPlayer player = new ServerPlayer(words[1], words.length > 2 && words[2].equals("op"));
                players.put(words[1], player);
                Bukkit.getOnlinePlayers().add(player);
                Bukkit.getPluginManager().callEvent(new PlayerJoinEvent(player));
            }
            case "quit" -> {
                Bukkit.getPluginManager().callEvent(new PlayerQuitEvent(player(words[1])));
                Bukkit.getOnlinePlayers().remove(players.remove(words[1]));
            }
            case "equip" -> SlotAPI.setCacheSlotItem(player(words[1]), words[2], words.length < 4 ? null
                    : new ItemStack(Material.PAPER, List.of(String.join(" ", Arrays.copyOfRange(words, 3, words.length)))));
            case "key" -> {
                // The last key is the one just pressed; DragonCore's client reports registered keys only.
                List<String> keys = List.of(Arrays.copyOfRange(words, 2, words.length));
                String key = keys.get(keys.size() - 1);
                if (CoreAPI.isKeyRegistered(key)) {
                    Bukkit.getPluginManager().callEvent(new KeyPressEvent(player(words[1]), key, keys));
                }
            }
            // The value onCommand returns is dropped here, whereas Bukkit first checks any
            // permission plugin.yml gives the command and sends its usage text when onCommand
            // returns false.
            case "cmd" -> plugin.getCommand(words[2]).execute(words[1].equals("console") ? Bukkit.getConsoleSender()
                    : player(words[1]), words[2], Arrays.copyOfRange(words, 3, words.length));
            case "wait" -> Scheduler.passTicks(Long.parseLong(words[1]));
            default -> System.out.println("Unknown action: " + line);
        }
    }
}
