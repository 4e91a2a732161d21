/*
 * Cancellable event fired before a GUI inventory is shown; AbstractGUI.open displays the inventory
 * only when no listener cancels it, and GUIListener cancels it while chat input is owed.
 */
package com.EvreLor.Events;

import com.EvreLor.GUISystem.AbstractGUI;

import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;

public class GUIOpenEvent extends GUIEvent implements iPlayerEvent, Cancellable {
    public GUIOpenEvent(Player opener, AbstractGUI abstractGUI){
        super(abstractGUI);
        player = opener;
    }
    private final Player player;
    private boolean cancel = false;
    @Override
    public Player getPlayer() {
        return player;
    }

    @Override
    public boolean isCancelled() {
        return cancel;
    }

    @Override
    public void setCancelled(boolean cancel) {
        this.cancel = cancel;
    }
}
