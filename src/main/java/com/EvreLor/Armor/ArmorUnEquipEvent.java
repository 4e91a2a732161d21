/*
 * Event fired when armor leaves a slot, whether by clicking, breaking or death. It carries the
 * entity, the slot's ArmorType and the removed stack, and its EquipType is always UNEQUIP.
 */
package com.EvreLor.Armor;

import org.bukkit.entity.LivingEntity;
import org.bukkit.inventory.ItemStack;

public class ArmorUnEquipEvent extends ArmorEvent {

    private final ItemStack unequippedItem;

    public ArmorUnEquipEvent(String name, LivingEntity livingEntity, ItemStack unequippedItem, ArmorType armorType) {
        super(livingEntity, EquipType.UNEQUIP, armorType);
        this.unequippedItem = unequippedItem;
    }
    public ArmorUnEquipEvent(LivingEntity livingEntity, ItemStack unequippedItem, ArmorType armorType) {
        super(livingEntity, EquipType.UNEQUIP, armorType);
        this.unequippedItem = unequippedItem;
    }
    public ItemStack getUnequippedItem() {
        return unequippedItem;
    }
}
