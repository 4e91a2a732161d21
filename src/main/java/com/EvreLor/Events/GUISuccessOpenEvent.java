/*
 * Non-cancellable event fired after a GUI inventory is shown; GUIListener uses it to record the
 * player's open GUI.
 */
package com.EvreLor.Events;

import com.EvreLor.GUISystem.AbstractGUI;

import org.bukkit.entity.Player;

public class GUISuccessOpenEvent extends GUIEvent implements iPlayerEvent {
    public GUISuccessOpenEvent(Player opener, AbstractGUI abstractGUI){
        super(abstractGUI);
        player = opener;
    }
    private final Player player;

    @Override
    public Player getPlayer() {
        return player;
    }
}
