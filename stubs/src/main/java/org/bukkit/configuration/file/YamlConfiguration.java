/* Stand-in for the Bukkit/Spigot server API (no registry serves it): only what MenuAPI, its start and its tests call. */
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.inventory.ItemStack;
import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

/** A section read from and written to a YAML file; an item is kept as a map marked "==: ItemStack". */
public class YamlConfiguration extends ConfigurationSection {
    /**
     * Only a map tagged with this is read back as an object here, and only as an item, where the
     * real class revives any type registered for configuration serialization.
     */
    private static final String ITEM = "ItemStack";

    private static Yaml yaml() {
        DumperOptions options = new DumperOptions();
        options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
        return new Yaml(options);
    }

    /** Replaces what this holds with the file's contents. */
    public void load(File file) throws IOException {
        map.clear();
        try (Reader reader = Files.newBufferedReader(file.toPath(), StandardCharsets.UTF_8)) {
            Object loaded = yaml().load(reader);
            // A top level that is not a map leaves this section empty here, where the real class
            // throws InvalidConfigurationException.
            if (loaded instanceof Map<?, ?> values)
                read(this, values);
        }
    }

    private static void read(ConfigurationSection section, Map<?, ?> values) {
        values.forEach((key, value) -> {
            if (value instanceof Map<?, ?> child && ITEM.equals(child.get("==")))
                section.set(String.valueOf(key), ItemStack.deserialize(cast(child)));
            else if (value instanceof Map<?, ?> child)
                read(section.createSection(String.valueOf(key)), child);
            else
                section.set(String.valueOf(key), value);
        });
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> cast(Map<?, ?> map) {
        return (Map<String, Object>) map;
    }

    public void save(File file) throws IOException {
        file.getAbsoluteFile().getParentFile().mkdirs();
        Files.writeString(file.toPath(), yaml().dump(write(this)), StandardCharsets.UTF_8);
    }

    private static Map<String, Object> write(ConfigurationSection section) {
        Map<String, Object> values = new LinkedHashMap<>();
        for (String key : section.getKeys(false)) {
            Object value = section.get(key);
            if (value instanceof ConfigurationSection child)
                value = write(child);
            else if (value instanceof ItemStack item) {
                Map<String, Object> serialized = new LinkedHashMap<>();
                serialized.put("==", ITEM);
                serialized.putAll(item.serialize());
                value = serialized;
            }
            values.put(key, value);
        }
        return values;
    }
}
