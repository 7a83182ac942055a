// Stand-in for the server API (org.bukkit.configuration.file.YamlConfiguration): YAML is read and
// written through SnakeYAML.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.configuration.InvalidConfigurationException;
import org.bukkit.configuration.MemorySection;
import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;
import org.yaml.snakeyaml.error.YAMLException;

public class YamlConfiguration extends MemorySection {
    public YamlConfiguration() {
        super(new LinkedHashMap<>());
    }

    public void load(File file) throws IOException, InvalidConfigurationException {
        try (Reader reader = Files.newBufferedReader(file.toPath())) {
            load(reader);
        }
    }

    // Replaces every value with those read; the host's side reads plugin.yml this way too.
    public void load(Reader reader) throws IOException, InvalidConfigurationException {
        Object values;
        try {
            values = new Yaml().load(reader);
        } catch (YAMLException e) {
            throw new InvalidConfigurationException(e.getMessage());
        }
        if (values != null && !(values instanceof Map)) {
            throw new InvalidConfigurationException("Top level is not a map");
        }
        map = values == null ? new LinkedHashMap<>() : keyedByText((Map<?, ?>) values);
    }

    /**
     * Only the values are dumped, with no header, which Bukkit's YamlConfiguration can add through
     * its options.
     */
    public void save(File file) throws IOException {
        DumperOptions options = new DumperOptions();
        options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
        file.getParentFile().mkdirs();
        Files.writeString(file.toPath(), new Yaml(options).dump(map));
    }
}
