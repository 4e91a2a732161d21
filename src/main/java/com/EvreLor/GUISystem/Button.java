/*
 * An immutable link from an inventory slot to its click callback.
 */
package com.EvreLor.GUISystem;

public
record Button(int slot,
              GUIClickRunnable guiClickRunnable,
              boolean isOwnInventory){}
