/*
 * Callback that returns the current number for a string id and an int id.
 */
package com.EvreLor.GUISystem;

public interface ValueGrabRunnable<T extends Number> {

    T getValue(String stringId, int id);

}
