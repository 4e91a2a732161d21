package com.EvreLor.GUISystem;

import org.bukkit.entity.Player;

/**
 * Simple runnable for close function
 */
public
interface CloseRunnable {
  /**
   * The overridden object that extends AbstractGUI
   *
   * @param gui    the object
   * @param player the player
   */
  void run(AbstractGUI gui, Player player);
}
