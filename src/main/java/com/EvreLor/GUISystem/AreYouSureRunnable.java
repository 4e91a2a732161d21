/*
 * Callback given the click event and the player's yes or no answer.
 */
package com.EvreLor.GUISystem;

import com.EvreLor.Events.GUIClickEvent;

public
interface AreYouSureRunnable {
  void run(GUIClickEvent e, AreYouSureGUI.ResponseType responseType);
}
