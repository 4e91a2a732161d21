/*
 * Callback invoked with a Bukkit inventory close event.
 */
package com.EvreLor.GUISystem;

import org.bukkit.event.inventory.InventoryCloseEvent;

public interface iInventoryCloseHook {
    void onInvClose(InventoryCloseEvent event);
}
