package com.EvreLor.GUISystem;

/**
 * An action that has a type string for storage and the Button it runs.
 */
public interface iActionType {
    /**
     * Used for storing actions
     * @return the type of Action
     */
    String getActionType();
    Button getAction();
}
