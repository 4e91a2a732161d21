package com.EvreLor.GUISystem;

import com.EvreLor.Events.GUIClickEvent;

/**
 * An interface used to manage a runnable click!
 */
public
interface GUIClickRunnable {
  /**
   * Called with the click that triggered the button.
   */
  void run(GUIClickEvent e);
}
