/*
 * Pairs each armor piece with the player-inventory slot index it is worn in and the matching
 * enchantment target; the tests place a piece straight onto the body through getSlot, from 39 for
 * the head down to 36 for the feet.
 */
package com.EvreLor.Armor;

import org.bukkit.enchantments.EnchantmentTarget;

/**
 * The armor slots of a player's inventory and the pieces each one takes.
 */
public enum ArmorType {
    HELMET(39, EnchantmentTarget.ARMOR_HEAD),
    CHESTPLATE(38, EnchantmentTarget.ARMOR_TORSO),
    LEGGINGS(37, EnchantmentTarget.ARMOR_LEGS),
    BOOTS(36, EnchantmentTarget.ARMOR_FEET);

    private final int slot;
    private final EnchantmentTarget enchantmentTarget;

    ArmorType(int slot, EnchantmentTarget enchantmentTarget) {
        this.slot = slot;
        this.enchantmentTarget = enchantmentTarget;
    }

    public int getSlot() {
        return slot;
    }

    public EnchantmentTarget getEnchantmentTarget() {
        return enchantmentTarget;
    }
}
