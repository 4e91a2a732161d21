/* Stand-in for the Bukkit/Spigot server API (no registry serves it): only what MenuAPI, its start and its tests call. */
package org.bukkit.event.inventory;

import org.bukkit.entity.HumanEntity;
import org.bukkit.event.CancellableEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;

public class InventoryClickEvent extends CancellableEvent {
    private final InventoryView view;
    private final Inventory clickedInventory;
    private final int slot;
    private final ClickType click;

    /**
     * The clicked inventory and its slot are given directly here, where the real event works them
     * out from the view and a raw slot.
     */
    public InventoryClickEvent(InventoryView view, Inventory clickedInventory, int slot, ClickType click) {
        this.view = view;
        this.clickedInventory = clickedInventory;
        this.slot = slot;
        this.click = click;
    }

    public HumanEntity getWhoClicked() {
        return view.getPlayer();
    }

    public Inventory getClickedInventory() {
        return clickedInventory;
    }

    public int getSlot() {
        return slot;
    }

    public ClickType getClick() {
        return click;
    }

    /** The hotbar key pressed with the click; these clicks press none. */
    public int getHotbarButton() {
        return -1;
    }

    public ItemStack getCurrentItem() {
        return clickedInventory == null ? null : clickedInventory.getItem(slot);
    }

    public void setCurrentItem(ItemStack item) {
        if (clickedInventory != null)
            clickedInventory.setItem(slot, item);
    }

    public ItemStack getCursor() {
        return view.getPlayer().getItemOnCursor();
    }

    public void setCursor(ItemStack cursor) {
        view.getPlayer().setItemOnCursor(cursor);
    }
}
