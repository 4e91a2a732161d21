/*
 * Callback invoked with a Bukkit inventory click event.
 */
package com.EvreLor.GUISystem;

import org.bukkit.event.inventory.InventoryClickEvent;

public interface iInventoryClickHook {
    void onInvClick(InventoryClickEvent event);
}
