/*
 * Keeps the soul-ring templates from the SoulRing config section in the static soulRingMap, keyed
 * by Identifier. LoadAll replaces the map and then builds one instance per subsection, and each
 * constructor registers itself. A reload therefore drops templates that are no longer configured,
 * and two subsections sharing an Identifier leave only the later one.
 */
package artist.sevneteen.diy.hunhuan.hunhuan.object;

import artist.sevneteen.diy.hunhuan.HunHuan;
import artist.sevneteen.diy.hunhuan.util.Lang;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.configuration.ConfigurationSection;

public class SoulRing {
    private final String identifier;
    private final String picturePath;

    public static Map<String, SoulRing> soulRingMap = new HashMap<>();

    public SoulRing(String identifier, String picturePath) {
        this.identifier = identifier;
        this.picturePath = picturePath;
        Lang.sendToConsoleSender("&fNew -> " + identifier);
        // Registration happens here, so every instance created anywhere enters the map.
        soulRingMap.put(identifier, this);
    }

    public String getPicturePath() {
        return picturePath;
    }

    public String getIdentifier() {
        return identifier;
    }

    public static void LoadAll() {
        soulRingMap = new HashMap<>();
        HunHuan.MyConfig().getConfigurationSection("SoulRing").getKeys(false).forEach(s -> {
            ConfigurationSection configurationSection = HunHuan.MyConfig().getConfigurationSection("SoulRing").getConfigurationSection(s);
            String identifier = configurationSection.getString("Identifier");
            String picturePath = configurationSection.getString("PicturePath");
            new SoulRing(identifier, picturePath);
        });

    }
}
