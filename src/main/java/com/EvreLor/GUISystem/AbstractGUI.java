/*
 * Base for inventory GUIs: builds an inventory of rows times 9 slots with a colored title and
 * manages opening and closing through custom events. open fires GUIOpenEvent and, only if it is
 * not cancelled, shows the inventory, fires GUISuccessOpenEvent so GUIListener records the GUI,
 * then calls onOpen. On close, a cancelled GUICloseEvent reopens the GUI a tick later; otherwise
 * onClose runs and the listener entry is removed.
 */
package com.EvreLor.GUISystem;

import com.EvreLor.BukkitEventCaller;
import com.EvreLor.Events.GUICloseEvent;
import com.EvreLor.Events.GUIOpenEvent;
import com.EvreLor.Events.GUISuccessOpenEvent;
import com.EvreLor.MenuAPI;
import com.EvreLor.Utils;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.inventory.Inventory;

public abstract class AbstractGUI implements iInventoryCloseHook, iInventoryHolder {
    private final Inventory inventory;

    public AbstractGUI(String title, int rows, boolean setup) {
        // No holder is set; Bukkit accepts multiples of 9 up to 54, so rows runs from 1 to 6, e.g.
        // 3 rows give 27 slots.
        inventory = Bukkit.createInventory(null, rows*9, Utils.color(title));
        // With setup false, setupInventory is left for the subclass to call;
        // AbstractModifiableListMenu calls it from init.
        if (setup)
            setupInventory();
    }

    public AbstractGUI(String title, int rows){
        this(title, rows, true);
    }


    @Override
    public Inventory getInventory() {
        return inventory;
    }

    public abstract void setupInventory();

    @Override
    public void open(Player player) {
        if (player != null)
            if(!BukkitEventCaller.callEvent(new GUIOpenEvent(player, this))){
                player.openInventory(inventory);
                BukkitEventCaller.callEvent(new GUISuccessOpenEvent(player, this));
                onOpen(player);
            }
    }

    public abstract boolean allowToMoveItems();

    public abstract void onOpen(Player player);

    public abstract void onClose(Player player);

    @Override
    public void onInvClose(InventoryCloseEvent e) {
        if (e.getPlayer() instanceof Player player){
            if (BukkitEventCaller.callEvent(new GUICloseEvent(player, this))) {
                // Reopening goes through open, so GUIOpenEvent fires again and can still refuse
                // it.
                Bukkit.getScheduler().runTaskLater(MenuAPI.getInstance(), () -> {
                    open(player);
                }, 1L);
            } else {
                onClose(player);
                // Only an accepted close drops the player's GUIListener entry.
                removeEntry(player);
            }
        }
    }

    void removeEntry(Player player){
        if (player != null)
            MenuAPI.getInstance().getGuiListener().getHandlerList().remove(player.getUniqueId());
    }


    @Override
    public void close(Player player, boolean force) {
        // When forced, the entry is removed before closeInventory, so GUIListener.onInvClose finds
        // nothing and neither GUICloseEvent nor onClose follows.
        if (force)
            removeEntry(player);
        player.closeInventory();
    }
}
