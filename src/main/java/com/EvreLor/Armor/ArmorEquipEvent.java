/*
 * Event fired when a living entity puts an armor piece into a slot. It records the entity, the
 * slot's ArmorType and the incoming stack, and its EquipType is always EQUIP.
 */
package com.EvreLor.Armor;

import org.bukkit.entity.LivingEntity;
import org.bukkit.inventory.ItemStack;

public class ArmorEquipEvent extends ArmorEvent {

    private final ItemStack itemStack;

    public ArmorEquipEvent(String name, LivingEntity livingEntity, ItemStack itemStack, ArmorType armorType) {
        super(livingEntity, EquipType.EQUIP, armorType);
        this.itemStack = itemStack;
    }
    public ArmorEquipEvent(LivingEntity livingEntity, ItemStack itemStack, ArmorType armorType) {
        super(livingEntity, EquipType.EQUIP, armorType);
        this.itemStack = itemStack;
    }

    public ItemStack getEquippingItem() {
        return itemStack;
    }

}
