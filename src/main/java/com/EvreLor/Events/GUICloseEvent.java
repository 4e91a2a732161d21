/*
 * Cancellable event fired when a player closes a GUI; if a listener cancels it,
 * AbstractGUI.onInvClose reopens the GUI one tick later instead of finishing the close.
 */
package com.EvreLor.Events;

import com.EvreLor.GUISystem.AbstractGUI;

import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;

public class GUICloseEvent extends GUIEvent implements Cancellable, iPlayerEvent {
    private boolean cancel;
    private final Player player;

    public GUICloseEvent(Player player, AbstractGUI abstractGUI){
        super(abstractGUI);
        cancel = false;
        this.player = player;
    }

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
