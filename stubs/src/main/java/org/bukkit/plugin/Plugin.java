// Stand-in for the server API (org.bukkit.plugin.Plugin).
package org.bukkit.plugin;

import java.io.File;

public interface Plugin {
    File getDataFolder();

    void onEnable();
}
