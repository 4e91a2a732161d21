/* Stand-in for the Bukkit/Spigot server API (no registry serves it): only what MenuAPI, its start and its tests call. */
package org.bukkit.entity;

import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

public class HumanEntity extends LivingEntity implements InventoryHolder {
    private final PlayerInventory inventory = new PlayerInventory(this);
    private Inventory open;
    private ItemStack cursor;

    public HumanEntity(UUID uniqueId, Location location) {
        super(uniqueId, location);
    }

    public PlayerInventory getInventory() {
        return inventory;
    }

    /** Top: the open inventory (null when none is open); bottom: this player's own inventory. */
    public InventoryView getOpenInventory() {
        return new InventoryView(this, open, inventory);
    }

    /** Closes the open inventory first, as the real server does. */
    public InventoryView openInventory(Inventory inventory) {
        closeInventory();
        open = inventory;
        return getOpenInventory();
    }

    public void closeInventory() {
        if (open != null) {
            InventoryView view = getOpenInventory();
            // Cleared before the event fires, so a handler finds no inventory open; Bukkit fires
            // it while the inventory is still open.
            open = null;
            Bukkit.getPluginManager().callEvent(new InventoryCloseEvent(view));
        }
    }

    public ItemStack getItemOnCursor() {
        return cursor;
    }

    public void setItemOnCursor(ItemStack cursor) {
        this.cursor = cursor;
    }
}
