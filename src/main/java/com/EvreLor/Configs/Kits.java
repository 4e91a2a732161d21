/*
 * Keeps kits in mi-kits.yml as sections under "kits", each mapping saved-item ids to a multiplier.
 * Giving a kit resolves every id through the SaveItemConfig instance, which must already be
 * constructed. Each player then gets copies whose amounts are multiplied. The last constructed
 * Kits becomes the static instance that addKitToPlayer uses.
 */
package com.EvreLor.Configs;

import com.EvreLor.Config;
import com.EvreLor.ItemAdder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;

public class Kits extends Config {
    private static Kits Instance;

    public Kits(JavaPlugin javaPlugin) {
        super(javaPlugin, javaPlugin.getDataFolder(), "mi-kits.yml");
        Instance = this;
    }

    public static Kits getInstance() {
        return Instance;
    }

    /**
     * Returns each id of the kit with its multiplier, defaulting to 1; an unknown kit gives an
     * empty map.
     */
    public Map<String, Integer> miItemIds(String kit) {
        ConfigurationSection kits = getorAddConfigurationSection("kits");
        ConfigurationSection kitSection = kits.getConfigurationSection(kit);
        return (kitSection != null ? kitSection.getKeys(false).stream().collect(Collectors.toMap(s -> s, s -> kitSection.getInt(s, 1))) : new HashMap<>());
    }

    public Map<ItemStack, Integer> loadKit(String kit) {
        SaveItemConfig saveItemConfig = SaveItemConfig.getInstance();
        // Items are keyed by ItemStack, so the multipliers of ids that load equal stacks, or that
        // load null, are added up under one key.
        return miItemIds(kit).entrySet().stream().collect(Collectors.toMap(entry -> saveItemConfig.loadItem(entry.getKey()), Map.Entry::getValue, Integer::sum));
    }

    public void giveKit(String kit, Player... players) {
        Map<ItemStack, Integer> itemStacks = loadKit(kit);
        for (Player player : players) {
            // Null players are skipped; the kit is loaded once and reused for every player.
            if (player != null)
                ItemAdder.addItem(player, itemStacks.entrySet().stream().map(entry -> {
                    try {
                        ItemStack item = entry.getKey().clone();
                        // A stored stack of 2 with multiplier 3 is given as 6. An entry whose copy
                        // throws, such as a null stack, is dropped.
                        item.setAmount(item.getAmount() * entry.getValue());
                        return item;
                    } catch (Exception e) {
                        return null;
                    }
                }).filter(Objects::nonNull).toArray(ItemStack[]::new));
        }
    }

    public void removeKit(String kit) {
        ConfigurationSection kits = getorAddConfigurationSection("kits");
        kits.set(kit, null);
        save();
    }

    public void addKit(String id, Map<String, Integer> amounts) {
        // Clearing first removes ids from the kit's previous contents; multipliers below 1 are
        // stored as 1.
        removeKit(id);
        ConfigurationSection kits = getorAddConfigurationSection("kits");
        ConfigurationSection kitSection = getorAddConfigurationSection(kits, id);
        amounts.forEach((itemId, amount) -> kitSection.set(itemId, Math.max(1, amount)));
        save();
    }

    public List<String> getKitKeys() {
        return getorAddConfigurationSection("kits").getKeys(false).stream().collect(Collectors.toList());
    }

    public static void addKitToPlayer(String name, Player... players) {
        Instance.giveKit(name, players);
    }
}
