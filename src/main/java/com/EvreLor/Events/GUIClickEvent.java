/*
 * Cancellable event for a click inside a GUI, carrying the player, slot, click type, slot item and
 * cursor item. The slot item and cursor can be replaced by listeners; the other values are fixed
 * at construction. Its handlers come from the HandlerList shared through GUIEvent.
 */
package com.EvreLor.Events;

import com.EvreLor.GUISystem.AbstractGUI;

import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;
import org.bukkit.event.inventory.ClickType;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class GUIClickEvent extends GUIEvent implements iPlayerEvent, Cancellable {
    public boolean isClickOnOwnInventory() {
        return isClickOnOwnInventory;
    }

    public GUIClickEvent(Player player, AbstractGUI abstractGUI, int slot, ClickType type, Inventory inventory, ItemStack currentItem, ItemStack cursor) {
        super(abstractGUI);
        this.player = player;
        this.slot = slot;
        this.clickType = type;
        this.currentItem = currentItem;
        this.cursor = cursor;
        // Reference comparison with the bottom inventory of the player's open view: true means the
        // click hit the player's own inventory, not the GUI's top inventory. The inventory
        // argument is used only here.
        isClickOnOwnInventory = inventory == player.getOpenInventory().getBottomInventory();

    }

    private final boolean isClickOnOwnInventory;
    private final int slot;
    private final ClickType clickType;
    private ItemStack currentItem;
    private ItemStack cursor;

    public int getSlot() {
        return slot;
    }

    public ClickType getClickType() {
        return clickType;
    }

    public ItemStack getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(ItemStack currentItem) {
        this.currentItem = currentItem;
    }

    public ItemStack getCursor() {
        return cursor;
    }

    public void setCursor(ItemStack cursor) {
        this.cursor = cursor;
    }


    private boolean cancel = false;
    private final Player player;

    @Override
    public Player getPlayer() {
        return player;
    }

    @Override
    public boolean isCancelled() {
        return cancel;
    }

    @Override
    public void setCancelled(boolean cancel) {
        this.cancel = cancel;
    }
}
