/*
 * Binds a YamlConfiguration to one file under the given folder. The constructor resolves the file,
 * can seed it from a bundled resource when it is absent, and then loads it. load and save read and
 * write that same file and print I/O errors instead of throwing them. The section helpers return
 * the section at a path, or create it there if none exists.
 */
package com.EvreLor;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;

import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * A YAML file in the given folder, loaded on construction; with a default resource, a missing file
 * is first written from that resource.
 */
public class Config extends YamlConfiguration {
    private final File file;

    public Config(JavaPlugin javaPlugin, File dataFolder, String fileName) {
        this(javaPlugin, dataFolder, fileName, null);
    }

    public Config(JavaPlugin javaPlugin, File dataFolder, String fileName, String def) {
        file = new File(dataFolder, fileName);
        // With no default, or when getResource gives null, the file stays absent; load then skips
        // reading and the configuration starts empty.
        if (def != null && !file.exists()) {
            try (InputStream inputStream = javaPlugin.getResource(def)) {
                if (inputStream != null) {
                    // Parent folders are created first, because the copy fails when the data
                    // folder does not exist yet.
                    file.getParentFile().mkdirs();
                    Files.copy(inputStream, file.toPath());
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // This runs after any copy, so a file seeded from the resource is read on the first
        // construction.
        load();
    }

    public void load() {
        try {
            if (file.exists())
                load(file);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void save() {
        try {
            save(file);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public ConfigurationSection getorAddConfigurationSection(String path) {
        return getorAddConfigurationSection(this, path);
    }

    public ConfigurationSection getorAddConfigurationSection(ConfigurationSection section, String path) {
        ConfigurationSection configurationSection = section.getConfigurationSection(path);
        return configurationSection != null ? configurationSection : section.createSection(path);
    }
}
