package com.EvreLor.GUISystem;

import com.EvreLor.Events.GUIClickEvent;

import java.util.Map;
import java.util.stream.Collectors;

import org.bukkit.entity.Player;
import org.bukkit.event.inventory.ClickType;
import org.bukkit.inventory.ItemStack;

public abstract class AbstractClickableGUI extends PlayerClickableGUI implements iPage {
    public AbstractClickableGUI(Player player, String title, int rows, boolean setup) {
        super(player, title, rows, setup);
    }

    /**
     * Clicks are never allowed here; buttons handle them instead.
     */
    @Override
    public boolean allowClick(ClickType clickType, int slot, ItemStack currentItem, ItemStack cursor) {
        return false;
    }

    /**
     * Looks up the priority button for the clicked slot, falling back to the currently selected one,
     * and runs it if it belongs to the same inventory that was clicked.
     */
    @Override
    public void onGUIClick(GUIClickEvent guiClickEvent) {
        // Only buttons whose own-inventory flag matches the clicked side are looked up by slot. If
        // the slot has no button, the currently selected button is used instead.
        Button button = getPrioritySlotMap().entrySet().stream().filter(integerButtonEntry -> integerButtonEntry.getValue().isOwnInventory() == guiClickEvent.isClickOnOwnInventory()).collect(Collectors.toMap(Map.Entry::getKey, Map.Entry::getValue)).getOrDefault(guiClickEvent.getSlot(), getCurrentlySelected());
        // The fallback button was not filtered by side, so it is checked here. With no button, the
        // click does nothing.
        if (button == null || button.isOwnInventory() != guiClickEvent.isClickOnOwnInventory())
            button = null;
        if (button != null) {
            button.guiClickRunnable().run(guiClickEvent);
        }
    }

    @Override
    public boolean allowToMoveItems() {
        return false;
    }

    /**
     * Page ID made of the GUI ID and the player.
     */
    @Override
    public String getPageId() {
        // Concatenates the Player object itself, so the ID depends on its string form.
        return getGUIId() + "_" + getPlayer();
    }

    public abstract int getGUIId();

    /**
     * Closes this GUI and opens the given page if it is an inventory holder.
     * Returns whether the page was opened.
     */
    @Override
    public boolean openPage(iPage page) {
        // A forced close removes the listener entry first, so this GUI's onClose and GUICloseEvent
        // are skipped.
        close(getPlayer(), true);
        // A page that is not an inventory holder leaves the player with no GUI open and returns
        // false.
        if (page instanceof iInventoryHolder inventoryHolder){
            inventoryHolder.open(getPlayer());
            return true;
        }
        return false;
    }

    /**
     * Closing this page opens the given page.
     */
    @Override
    public void closePage(iPage page) {
        openPage(page);
    }

    @Override
    public void actionClose(Player player, boolean force) {
        close(player, force);
    }
}
