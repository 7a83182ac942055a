// Stand-in for the server API (org.bukkit.configuration.ConfigurationSection).
package org.bukkit.configuration;

import java.util.List;
import java.util.Set;

public interface ConfigurationSection {
    String getString(String path);

    int getInt(String path);

    List<String> getStringList(String path);

    ConfigurationSection getConfigurationSection(String path);

    Set<String> getKeys(boolean deep);
}
