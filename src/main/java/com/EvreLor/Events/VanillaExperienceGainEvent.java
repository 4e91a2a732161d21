/*
 * Player event carrying an experience amount in a public, non-final double, so listeners can read
 * or change it directly. It keeps its own static HandlerList.
 */
package com.EvreLor.Events;

import org.bukkit.entity.Player;
import org.bukkit.event.HandlerList;
import org.bukkit.event.player.PlayerEvent;

public class VanillaExperienceGainEvent extends PlayerEvent {

    public static HandlerList handlerList = new HandlerList();

    public VanillaExperienceGainEvent(Player who, double expAmount) {
        super(who);
        this.expAmount = expAmount;
    }

    public double expAmount;

    @Override
    public HandlerList getHandlers() {
        return handlerList;
    }

    public static HandlerList getHandlerList(){
        return handlerList;
    }
}
