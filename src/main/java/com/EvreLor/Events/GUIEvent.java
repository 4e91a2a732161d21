/*
 * Base of the GUI events, carrying the GUI involved. A single static HandlerList serves this class
 * and each subclass shown, since none declares its own; the static getHandlerList is what Bukkit
 * uses to register listeners.
 */
package com.EvreLor.Events;

import com.EvreLor.GUISystem.AbstractGUI;

import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

public class GUIEvent extends Event{

    public static HandlerList handlerList = new HandlerList();
    private final AbstractGUI abstractGUI;

    public GUIEvent(AbstractGUI abstractGUI){
        this.abstractGUI = abstractGUI;
    }

    public AbstractGUI getAbstractGUI() {
        return abstractGUI;
    }

    public static HandlerList getHandlerList(){
        return handlerList;
    }

    @Override
    public HandlerList getHandlers() {
        return handlerList;
    }
}
