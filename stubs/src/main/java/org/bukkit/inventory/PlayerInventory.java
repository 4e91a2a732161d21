/* Stand-in for the Bukkit/Spigot server API (no registry serves it): only what MenuAPI, its start and its tests call. */
package org.bukkit.inventory;

import java.util.Arrays;

/** Storage 0-35 (the hotbar 0-8, the main hand 0), boots 36, leggings 37, chestplate 38, helmet 39, off hand 40. */
public class PlayerInventory extends Inventory {
    public PlayerInventory(InventoryHolder holder) {
        super(holder, 41, "Inventory");
    }

    /**
     * Always slot 0 here; Bukkit gives the selected hotbar slot.
     */
    public ItemStack getItemInMainHand() {
        return getItem(0);
    }

    @Override
    public ItemStack[] getStorageContents() {
        return Arrays.copyOf(contents, 36);
    }
}
