/*
 * Event carrying a change id string and an item stack, both fixed at construction and read through
 * getters. It keeps its own static HandlerList with the static getHandlerList that Bukkit needs
 * for registering listeners.
 */
package com.EvreLor.Events;

import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;
import org.bukkit.inventory.ItemStack;

public class UpdateItemToSaveConfigEvent extends Event {
    private final String changeId;
    private final ItemStack itemStack;

    public UpdateItemToSaveConfigEvent(String changeId, ItemStack itemStack){
        this.changeId = changeId;
        this.itemStack = itemStack;
    }

    public String getChangeId() {
        return changeId;
    }

    public ItemStack getItemStack() {
        return itemStack;
    }

    public static HandlerList handlerList = new HandlerList();

    public static HandlerList getHandlerList(){
        return handlerList;
    }

    @Override
    public HandlerList getHandlers() {
        return handlerList;
    }
}
