package com.EvreLor.Configs;

/**
 * Marks a path that getItems reads as a slot-to-item section.
 */
public interface iInventoryPath extends iPath{
    // Set The section path of inventory
}
