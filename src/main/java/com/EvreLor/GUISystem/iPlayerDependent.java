/*
 * Single accessor for the player a GUI was built for.
 */
package com.EvreLor.GUISystem;

import org.bukkit.entity.Player;

public interface iPlayerDependent {
    Player getPlayer();
}
