/*
 * Chat messages with built-in English defaults that can be overridden from lang.yml. At load time
 * they are merged with that file and written back. They are sent with '&' colour codes turned into
 * Minecraft '§' codes and "<key>" placeholders filled from key/value argument pairs.
 */
package artist.sevneteen.diy.hunhuan.util;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public enum Lang {

    Bloom("&c&lSoul Ring blooms successfully!"),
    End("&d&lEnd of Soul Ring bloom"),
    NotEquipped("&4&lYour slot is not equipped with any soul rings"),
    CoolDown("&c&lBlooming cooling, <var> second remaining");
    private String message;

    Lang(String message) {
        this.setMessage(message);
    }

    /**
     * The file is loaded before the loop, so saved values win over the defaults. Every key is then
     * written back, which adds any missing entries with their current text. Any failure is printed
     * and leaves the defaults in place.
     */
    public static void loadLang(JavaPlugin plugin) {
        try {
            plugin.getDataFolder().mkdirs();
            File langFile = new File(plugin.getDataFolder(), "lang.yml");
            YamlConfiguration cfg = new YamlConfiguration();
            if (langFile.exists()) {
                cfg.load(langFile);
            }
            for (Lang lang : Lang.values()) {
                String message = cfg.getString(lang.name());
                if (message != null) {
                    lang.setMessage(message);
                }

                cfg.set(lang.name(), lang.getUnformatMessage());
            }

            cfg.save(langFile);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void setMessage(String message) {
        this.message = message;
    }

    private String getUnformatMessage() {
        return this.message;
    }

    /**
     * Converts colour codes only; placeholders such as "<var>" stay literal.
     */
    public String getMessage() {
        return this.message.replace("&", "§");
    }

    public String getMessage(Object... args) {
        return this.getMessage(null, args);
    }

    public String getMessage(Player player) {
        return this.getMessage(player, new Object[0]);
    }

    public String getMessage(Player player, Object... args) {
        return formatMessage(player, this.getUnformatMessage(), args);
    }

    public static String formatMessage(String msg, Object... args) {
        return formatMessage(null, msg, args);
    }

    /**
     * Arguments are read as alternating placeholder names and values. For example, CoolDown with
     * ("var", 5) gives "§c§lBlooming cooling, 5 second remaining". An odd count returns the raw
     * text, with no colour conversion, plus an error marker.
     */
    public static String formatMessage(Player player, String msg, Object... args) {
        if (args.length % 2 != 0) {
            return msg + " §c[Error: Code error, inconsistent replacement number]";
        } else {
            String message = msg;

            for(int i = 0; i < args.length; i += 2) {
                message = message.replace("<" + args[i] + ">", String.valueOf(args[i + 1]));
            }

            return message.replace("&", "§");
        }
    }

    public void sendTo(CommandSender sender, boolean papi, Object... args) {
        String message;
        if (papi && sender instanceof Player) {
            message = this.getMessage((Player)sender, args);
        } else {
            message = this.getMessage(args);
        }

        // Empty text is never sent, so a key blanked in lang.yml silences that message.
        if (!message.isEmpty()) {
            sender.sendMessage(message);
        }

    }

    public static void sendToConsoleSender(String string) {
        String message = "&f&l| &aArtistSlotRing &f&l| &e&l" + string;
        message = message.replace("&", "§");
        if (!message.isEmpty()) {
            Bukkit.getConsoleSender().sendMessage(message);
        }
    }

    public static void sendTo(CommandSender sender, String message) {
        if (!message.isEmpty()) {
            sender.sendMessage(message);
        }

    }
}
