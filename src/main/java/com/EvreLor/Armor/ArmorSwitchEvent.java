/*
 * Combined event for replacing one armor piece with another in the same slot. It carries both
 * stacks with EquipType BOTH, and invoke() splits it into an unequip followed by an equip.
 */
package com.EvreLor.Armor;

import com.EvreLor.BukkitEventCaller;

import org.bukkit.entity.LivingEntity;
import org.bukkit.inventory.ItemStack;

public class ArmorSwitchEvent extends ArmorEvent {

    private final ItemStack equippingItem;
    private final ItemStack unequippingItem;

    public ArmorSwitchEvent(String name, LivingEntity livingEntity, ItemStack equippingItem, ItemStack unequippingItem, ArmorType armorType) {
        super(livingEntity, EquipType.BOTH, armorType);
        this.equippingItem = equippingItem;
        this.unequippingItem = unequippingItem;
    }
    public ArmorSwitchEvent(LivingEntity livingEntity, ItemStack equippingItem, ItemStack unequippingItem, ArmorType armorType) {
        super(livingEntity, EquipType.BOTH, armorType);
        this.equippingItem = equippingItem;
        this.unequippingItem = unequippingItem;
    }

    /**
     * Fires the unequip event first. If that result reports cancellation, the equip event is never
     * fired and this event is cancelled. Otherwise this event's cancellation copies the equip
     * event's result, so a veto on either half blocks the switch.
     */
    public ArmorSwitchEvent invoke(){
        if(BukkitEventCaller.callEvent(new ArmorUnEquipEvent(getLivingEntity(), unequippingItem, getArmorType()))){
            this.setCancelled(true);
            return this;
        }
        this.setCancelled(BukkitEventCaller.callEvent(new ArmorEquipEvent(getLivingEntity(), equippingItem, getArmorType())));
        return this;
    }

    public ItemStack getEquippingItem() {
        return equippingItem;
    }
    public ItemStack getUnequippingItem() {
        return unequippingItem;
    }
}
