/*
 * Event wrapping an EntityDeathEvent, so listeners reach the original death event through
 * getEntityDeathEvent. It keeps its own static HandlerList, separate from the wrapped event's, so
 * its listeners register for this type alone.
 */
package com.EvreLor.Events;

import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;
import org.bukkit.event.entity.EntityDeathEvent;

public class PostEntityDeathEvent extends Event {

    private final EntityDeathEvent entityDeathEvent;
    /**
     * Carries the data of an entity death event.
     */
    public PostEntityDeathEvent(EntityDeathEvent entityDeathEvent){
        this.entityDeathEvent = entityDeathEvent;
    }

    public EntityDeathEvent getEntityDeathEvent() {
        return entityDeathEvent;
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
