package com.EvreLor.Utilities;

import com.EvreLor.GlowEnchantment;
import com.EvreLor.Utils;

import java.util.List;
import java.util.Map;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * Builds an item step by step; names and lore take &amp; colour codes.
 */
public class ItemBuilder {
    private final ItemStack itemStack;

    public ItemBuilder(Material material) {
        this(new ItemStack(material, 1));
    }

    /**
     * Works on a copy, so the given item is left as it is.
     */
    public ItemBuilder(ItemStack itemStack) {
        this.itemStack = itemStack.clone();
    }

    public ItemBuilder setDisplayName(String name) {
        // getItemMeta gives a copy, so each setter has to write it back with setItemMeta.
        ItemMeta meta = itemStack.getItemMeta();
        meta.setDisplayName(Utils.color(name));
        itemStack.setItemMeta(meta);
        return this;
    }

    public ItemBuilder setLore(List<String> lore) {
        ItemMeta meta = itemStack.getItemMeta();
        meta.setLore(Utils.color(lore));
        itemStack.setItemMeta(meta);
        return this;
    }

    /**
     * Glowing adds the registered GlowEnchantment.
     */
    public ItemBuilder setGlowing(boolean glowing) {
        // Unsafe, so level 1 is added whatever the item is. False adds nothing and leaves any glow
        // already there.
        if (glowing)
            itemStack.addUnsafeEnchantments(Map.of(Enchantment.getByKey(GlowEnchantment.KEY), 1));
        return this;
    }

    /**
     * Gives the built item itself, or a copy of it when clone is set.
     */
    public ItemStack build(boolean clone) {
        // Without clone, later calls on this builder still change the returned item.
        return clone ? itemStack.clone() : itemStack;
    }
}
