package com.EvreLor.Utilities.impl;

import com.EvreLor.Config;

import java.util.Objects;

import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.external.biz.base64Coder.Base64Coder;

/**
 * Caches player-head items in heads.yml, keyed by the Base64 of the texture url; each entry stores
 * its item under "<key>.value".
 */
public class HeadConfig extends Config {

    private static HeadConfig Instance;

    public static HeadConfig getInstance() {
        return Instance;
    }

    public HeadConfig(JavaPlugin javaPlugin) {
        super(javaPlugin, javaPlugin.getDataFolder(), "heads.yml");
        // The latest constructed instance replaces the static one, so getInstance() returns null
        // until a HeadConfig has been created.
        Instance = this;
    }

    /**
     * Gets a head from the cache
     *
     * @param url the url of the head
     * @return the head
     */
    public ItemStack getHead(String url) {
        // Encodes the url the same way setHead does, so a cached head is found by the url it was
        // stored under.
        return url != null ? getHeadBase64(Base64Coder.encodeString(url)) : null;
    }

    /**
     * Gets a head from the cache
     *
     * @param base64 the base64 of the head
     * @return the head
     */
    public ItemStack getHeadBase64(String base64) {
        try {
            // A missing entry makes getItemStack return null and clone throw; the catch turns that
            // into null, and the clone keeps callers from changing the cached item.
            return base64 != null ? getItemStack("heads." + base64 + ".value").clone() : null;
        } catch (Exception ignore) {
            return null;
        }
    }

    /**
     * Sets a head in the cache
     *
     * @param url the url of the head
     * @param itemStack the head
     */
    public void setHead(String url, ItemStack itemStack) {
        try {
            // The key saved here must match the one getHead builds, or a stored head is never
            // found again.
            setHeadBase64(Base64Coder.encodeString(url).replace("? ","") , itemStack);
        }
        catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Sets a head in the cache
     *
     * @param urlBase64 the base64 of the head
     * @param itemStack the head
     */
    public void setHeadBase64(String urlBase64, ItemStack itemStack) {
        try {
            set("heads." + urlBase64 + ".value", itemStack != null ? itemStack.clone() : null);
            save();
        }
        catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Gets all the heads in the cache
     *
     * @return all the heads in the cache
     */
    public ItemStack[] getHeads() {
        ConfigurationSection configurationSection = getorAddConfigurationSection("heads");
        return configurationSection.getKeys(false).stream().map(key -> {
            try {
                // Entries without a readable item throw here and become null, which the filter
                // then drops.
                return configurationSection.getItemStack(key + ".value").clone();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }).filter(Objects::nonNull).toArray(ItemStack[]::new);
    }
}
