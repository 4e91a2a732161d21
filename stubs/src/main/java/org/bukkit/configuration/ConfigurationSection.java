/* Stand-in for the Bukkit/Spigot server API (no registry serves it): only what MenuAPI, its start and its tests call. */
package org.bukkit.configuration;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.bukkit.inventory.ItemStack;

/** Values by dot-separated path; a nested section is a ConfigurationSection of its own. */
public class ConfigurationSection {
    protected final Map<String, Object> map = new LinkedHashMap<>();

    /** The section that holds the path's last part, made on the way when create is set. */
    private ConfigurationSection parentOf(String path, boolean create) {
        ConfigurationSection section = this;
        String[] parts = path.split("\\.");
        for (int i = 0; i < parts.length - 1 && section != null; i++) {
            Object child = section.map.get(parts[i]);
            if (!(child instanceof ConfigurationSection) && create)
                section.map.put(parts[i], child = new ConfigurationSection());
            section = child instanceof ConfigurationSection next ? next : null;
        }
        return section;
    }

    private static String last(String path) {
        return path.substring(path.lastIndexOf('.') + 1);
    }

    public Object get(String path) {
        ConfigurationSection parent = parentOf(path, false);
        return parent == null ? null : parent.map.get(last(path));
    }

    /** A null value removes the path. */
    public void set(String path, Object value) {
        ConfigurationSection parent = parentOf(path, value != null);
        if (value != null)
            parent.map.put(last(path), value);
        else if (parent != null)
            parent.map.remove(last(path));
    }

    /**
     * Ignores deep and lists only this section's own keys, where Bukkit with deep set also lists
     * nested paths.
     */
    public Set<String> getKeys(boolean deep) {
        return new LinkedHashSet<>(map.keySet());
    }

    public ConfigurationSection getConfigurationSection(String path) {
        return get(path) instanceof ConfigurationSection section ? section : null;
    }

    public ConfigurationSection createSection(String path) {
        ConfigurationSection section = new ConfigurationSection();
        set(path, section);
        return section;
    }

    public int getInt(String path) {
        return getInt(path, 0);
    }

    public int getInt(String path, int def) {
        return get(path) instanceof Number number ? number.intValue() : def;
    }

    public String getString(String path) {
        return getString(path, null);
    }

    public String getString(String path, String def) {
        Object value = get(path);
        return value instanceof String || value instanceof Number || value instanceof Boolean ? value.toString() : def;
    }

    /** A new list, empty when the path holds none. */
    public List<String> getStringList(String path) {
        List<String> list = new ArrayList<>();
        if (get(path) instanceof List<?> values)
            values.forEach(value -> list.add(String.valueOf(value)));
        return list;
    }

    public ItemStack getItemStack(String path) {
        return get(path) instanceof ItemStack item ? item : null;
    }
}
