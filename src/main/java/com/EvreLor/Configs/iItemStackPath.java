package com.EvreLor.Configs;

/**
 * Marks a path that getItem reads as one item section.
 */
public interface iItemStackPath extends iPath{
    // Set The section path of ItemStack
}
