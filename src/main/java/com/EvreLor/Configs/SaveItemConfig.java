/*
 * Stores item stacks by id as top-level keys of saved-items.yml and reads them back. Saving fires
 * an UpdateItemToSaveConfigEvent with the cleaned id and the given stack. The last constructed
 * instance becomes the static one.
 */
package com.EvreLor.Configs;

import com.EvreLor.BukkitEventCaller;
import com.EvreLor.Config;
import com.EvreLor.Events.UpdateItemToSaveConfigEvent;

import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;

public class SaveItemConfig extends Config {
    private static SaveItemConfig Instance;

    public SaveItemConfig(JavaPlugin javaPlugin) {
        super(javaPlugin, javaPlugin.getDataFolder(), "saved-items.yml");
        Instance = this;
    }

    public static SaveItemConfig getInstance() {
        return Instance;
    }

    public void saveItem(String id, ItemStack item) {
        // Dots are removed because Bukkit config paths use "." to separate nested sections.
        id = id.replace(".", "");
        load();
        // A copy is stored, so later changes to the given stack don't reach the saved item.
        set(id, item != null ? item.clone() : null);
        save();
        BukkitEventCaller.callEvent(new UpdateItemToSaveConfigEvent(id, item));
    }

    public ItemStack loadItem(String id) {
        return getItemStack(id);
    }

    public Set<String> getListIds() {
        return getKeys(false);
    }

    public List<ItemStack> listItemStack(Predicate<ItemStack> predicate) {
        // With a predicate, ids that load as null reach the predicate first and are dropped after
        // it; without one, nulls stay in the list.
        return predicate != null ? getListIds().stream().map(this::loadItem).filter(predicate).filter(Objects::nonNull).collect(Collectors.toList()) :
                getListIds().stream().map(this::loadItem).collect(Collectors.toList());
    }
}
