/*
 * Player event carrying an item stack and an integer quality, both fixed at construction. It keeps
 * its own static HandlerList and exposes the static getHandlerList that Bukkit needs to register
 * listeners for it.
 */
package com.EvreLor.Events;

import org.bukkit.entity.Player;
import org.bukkit.event.HandlerList;
import org.bukkit.event.player.PlayerEvent;
import org.bukkit.inventory.ItemStack;

public class PlayerGivenQualityAddItem extends PlayerEvent {

    public static HandlerList handlerList = new HandlerList();

    public PlayerGivenQualityAddItem(Player who, ItemStack itemStack, int quality) {
        super(who);
        this.itemStack = itemStack;
        this.quality = quality;
    }

    final ItemStack itemStack;
    final int quality;

    public ItemStack getItemStack() {
        return itemStack;
    }

    public int getQuality() {
        return quality;
    }

    @Override
    public HandlerList getHandlers() {
        return handlerList;
    }

    public static HandlerList getHandlerList(){
        return handlerList;
    }
}
