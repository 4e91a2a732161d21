/*
 * Page navigation contract in which a page can open another page or close back to an earlier one.
 */
package com.EvreLor.GUISystem;

import org.bukkit.entity.Player;

public interface iPage {
    String getPageId();
    boolean openPage(iPage page);

    void closePage(iPage backPage);

    default boolean openPage(Player player,iPage page) {
        actionClose(player,false);
        // The current page is already closed here, so a null page or one without an inventory
        // leaves the GUI closed and returns false.
        if(page instanceof iInventoryHolder inventoryHolder) {
            if(inventoryHolder.getInventory()!=null) {
                inventoryHolder.open(player);
                return true;
            }
        }
        return false;
    }
    void actionClose(Player player,boolean force);
    default void closePage(Player player,iPage backPage) {
        openPage(player,backPage);
    }

    //Either calls go back or closes gui
    default void closePage() {
        closePage(null);
    }
}
