/*
 * Narrows ValueChangeRunnable to Integer, so a lambda can be cast to an integer callback.
 */
package com.EvreLor.GUISystem;

public interface IntegerChangeRunnable extends ValueChangeRunnable<Integer> {

    @Override
    void run(String stringId, int id, Integer newValue);
}
