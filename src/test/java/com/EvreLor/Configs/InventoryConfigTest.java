/*
 * Writes items through InventoryConfig and reads them back through a new instance. Equality then
 * shows that amount, name, lore, enchantments and nested NBT tags survive being stored, for single
 * items and for slot maps alike.
 */
package com.EvreLor.Configs;

import static org.junit.jupiter.api.Assertions.*;

import com.EvreLor.PluginTest;
import com.EvreLor.Utilities.ItemBuilder;

import de.tr7zw.nbtapi.NBTCompound;
import de.tr7zw.nbtapi.NBTItem;

import java.util.List;
import java.util.Map;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.Test;

class InventoryConfigTest extends PluginTest {
    /**
     * Builds a sword with one tag of each kind under test: boolean, int, int array, string,
     * double, and a compound nested two levels deep.
     */
    private static ItemStack taggedSword() {
        ItemStack sword = new ItemBuilder(Material.DIAMOND_SWORD).setDisplayName("&bBlade").setLore(List.of("&7Sharp", "&7Old")).build(false);
        sword.setAmount(2);
        sword.addUnsafeEnchantments(Map.of(Enchantment.DAMAGE_ALL, 5));
        NBTItem nbtItem = new NBTItem(sword);
        nbtItem.setBoolean("bound", true);
        nbtItem.setInteger("level", 7);
        nbtItem.setIntArray("ids", new int[]{1, 2, 3});
        nbtItem.setString("owner", "Steve");
        nbtItem.setDouble("weight", 2.5);
        NBTCompound stats = nbtItem.addCompound("stats");
        stats.setInteger("kills", 12);
        stats.addCompound("inner").setString("tag", "deep");
        return nbtItem.getItem();
    }

    @Test
    void itemsReadBackFromDiskWithNameLoreEnchantmentsAndEveryTag() {
        ItemStack sword = taggedSword();
        ItemStack apple = new ItemStack(Material.APPLE, 5);
        plugin.getInventoryConfig().setItem(null, "single", sword);
        // setItems keeps each item under its slot number, and reading it back gives the same
        // slot-to-item map.
        plugin.getInventoryConfig().setItems(null, "inventory", Map.of(3, sword, 8, apple));

        InventoryConfig fromDisk = new InventoryConfig(plugin);
        assertEquals(sword, fromDisk.getItem(null, "single"));
        assertEquals(Map.of(3, sword, 8, apple), fromDisk.getItems("inventory"));
    }

    @Test
    void anArmorKeyReadsIntoItsArmorSlot() {
        ItemStack helmet = new ItemStack(Material.IRON_HELMET, 1);
        InventoryConfig config = plugin.getInventoryConfig();
        // An item stored under the key helmet reads back at slot 39, the slot ArmorType gives the
        // helmet.
        config.setItem(config.getorAddConfigurationSection("worn"), "helmet", helmet);
        assertEquals(Map.of(39, helmet), new InventoryConfig(plugin).getItems("worn"));
    }
}
