/* Stand-in for the Bukkit/Spigot server API (no registry serves it): only what MenuAPI, its start and its tests call. */
package org.bukkit.inventory;

import org.bukkit.entity.HumanEntity;

public record InventoryView(HumanEntity getPlayer, Inventory getTopInventory, Inventory getBottomInventory) {
}
