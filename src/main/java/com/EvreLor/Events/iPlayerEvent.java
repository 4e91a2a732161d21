package com.EvreLor.Events;

import org.bukkit.entity.Player;

/**
 * An event that involves a player.
 */
public interface iPlayerEvent {
    /**
     * Lets callers obtain the player from any GUI event without knowing its concrete type.
     */
    public Player getPlayer();
}
