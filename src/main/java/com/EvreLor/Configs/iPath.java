/*
 * Supplies the config path that InventoryConfig reads items from.
 */
package com.EvreLor.Configs;

public interface iPath {
    String getPath();
}
