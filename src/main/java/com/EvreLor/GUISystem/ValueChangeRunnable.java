/*
 * Callback that takes a string id, an int id and a new value of a Number subtype.
 */
package com.EvreLor.GUISystem;

public interface ValueChangeRunnable<T extends Number> {

    void run(String stringId, int id, T newValue);
}
