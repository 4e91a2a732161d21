/*
 * Wraps a Bukkit inventory that can be opened for a player and closed on them. The one-argument
 * close passes force as false.
 */
package com.EvreLor.GUISystem;

import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;

public interface iInventoryHolder {
    Inventory getInventory();

    void open(Player player);

    void close(Player player,boolean force);
    default void close(Player player) {
        this.close(player,false);
    }
}
