/* Stand-in for the Bukkit/Spigot server API (no registry serves it): only what MenuAPI, its start and its tests call. */
package org.bukkit.enchantments;

import org.bukkit.inventory.ItemStack;

public enum EnchantmentTarget {
    ARMOR_FEET("_BOOTS"), ARMOR_LEGS("_LEGGINGS"), ARMOR_TORSO("_CHESTPLATE"), ARMOR_HEAD("_HELMET");

    private final String suffix;

    EnchantmentTarget(String suffix) {
        this.suffix = suffix;
    }

    public boolean includes(ItemStack item) {
        return item.getType().name().endsWith(suffix);
    }
}
