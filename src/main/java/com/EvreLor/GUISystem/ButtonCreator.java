package com.EvreLor.GUISystem;

import java.util.Arrays;

/**
 * Converts a series of values into a bunch of buttons
 */
public
record
ButtonCreator(GUIClickRunnable guiClickRunnable, boolean isOwnInventory, int... ids) {

  /**
   * Creates a new record
   */
  public static
  ButtonCreator create(GUIClickRunnable guiClickRunnable, boolean isOwnInventory, int... ids) {
    return new ButtonCreator(guiClickRunnable, isOwnInventory, ids);
  }

  /**
   * Builds array of buttons
   *
   * @return one button per id
   */
  public
  Button[] build() {
    // Every id becomes a button sharing one runnable; duplicate ids give duplicate buttons, and
    // the later one wins when registered.
    return Arrays
        .stream(this.ids)
        .mapToObj(i -> new Button(i, this.guiClickRunnable, this.isOwnInventory))
        .toArray(Button[]::new);
  }
}
