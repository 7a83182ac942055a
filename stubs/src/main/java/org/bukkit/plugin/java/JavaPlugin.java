// Stand-in for the server API (org.bukkit.plugin.java.JavaPlugin): a plug-in's main class.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.plugin.Plugin;

public abstract class JavaPlugin implements Plugin {
    private File dataFolder;
    private final Map<String, PluginCommand> commands = new HashMap<>();

    // Host's side: the server hands over the data folder and the commands that plugin.yml declares.
    public final void init(File dataFolder, ConfigurationSection description) {
        this.dataFolder = dataFolder;
        ConfigurationSection declared = description.getConfigurationSection("commands");
        if (declared != null) {
            declared.getKeys(false).forEach(name -> commands.put(name, new PluginCommand()));
        }
    }

    @Override
    public void onEnable() {
    }

    @Override
    public File getDataFolder() {
        return dataFolder;
    }

    // Null unless plugin.yml declares the command.
    public PluginCommand getCommand(String name) {
        return commands.get(name);
    }

    // Copies the resource bundled with the plug-in into the data folder; an existing file is kept
    // unless replace is true.
    public void saveResource(String name, boolean replace) {
        File file = new File(dataFolder, name);
        if (file.exists() && !replace) {
            return;
        }
        try (InputStream in = getClass().getClassLoader().getResourceAsStream(name)) {
            if (in == null) {
                throw new IllegalArgumentException("The embedded resource '" + name + "' cannot be found");
            }
            file.getParentFile().mkdirs();
            Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
