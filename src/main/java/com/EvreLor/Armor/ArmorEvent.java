package com.EvreLor.Armor;

import org.bukkit.entity.LivingEntity;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

/**
 * A change of armor on a living entity; cancelling it cancels what caused it. The subclass tells
 * the kind of change, so the equip type its constructor is given is not kept.
 */
public abstract class ArmorEvent extends Event implements Cancellable {

    /**
     * getHandlers and getHandlerList both return this one static list, which every subclass
     * inherits unless it declares its own.
     */
    public static HandlerList handlerList = new HandlerList();

    private final LivingEntity livingEntity;
    private final ArmorType armorType;
    /**
     * Starts uncancelled; the code that fires the event reads this back after the handlers have
     * run.
     */
    private boolean cancel = false;

    /**
     * The equip type, BOTH included, is accepted but never stored.
     */
    public ArmorEvent(LivingEntity livingEntity, EquipType equipType, ArmorType armorType) {
        this.livingEntity = livingEntity;
        this.armorType = armorType;
    }

    public LivingEntity getLivingEntity() {
        return livingEntity;
    }

    public ArmorType getArmorType() {
        return armorType;
    }

    @Override
    public boolean isCancelled() {
        return cancel;
    }

    @Override
    public void setCancelled(boolean cancel) {
        this.cancel = cancel;
    }

    @Override
    public HandlerList getHandlers() {
        return handlerList;
    }

    public static HandlerList getHandlerList() {
        return handlerList;
    }

    public enum EquipType {
        EQUIP, UNEQUIP, BOTH
    }
}
