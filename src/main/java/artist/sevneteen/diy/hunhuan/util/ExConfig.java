/*
 * Loads a YAML configuration named after the given base name from the plugin's data folder. If no
 * file exists there, the bundled default resource is first copied out, and then it is loaded into
 * this object. Load or read errors are only printed, which leaves the configuration empty.
 */
package artist.sevneteen.diy.hunhuan.util;

import artist.sevneteen.diy.hunhuan.HunHuan;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.InvalidConfigurationException;
import org.bukkit.configuration.file.YamlConfiguration;

public class ExConfig extends YamlConfiguration {


    public ExConfig(final String name) {
        final File file = new File(HunHuan.getInstance().getDataFolder(), name + ".yml");
        try {
            writeFileOut(name);
            load(file);
        } catch (InvalidConfigurationException | IOException e) {
            e.printStackTrace();
        }
    }

    private void writeFileOut(final String name) {
        final File file = new File(HunHuan.getInstance().getDataFolder(), name + ".yml");
        if (!file.exists()) {
            // Passing false means an existing copy is never overwritten, so edits made by the
            // server owner survive restarts.
            HunHuan.getInstance().saveResource(name + ".yml", false);
        }
    }

}
