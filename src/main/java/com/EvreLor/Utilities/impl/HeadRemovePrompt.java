/*
 * Asks a player to confirm removing one cached head, named by its base64 key, and shows that head
 * in the prompt. On YES, the head's entry in HeadConfig is set to null, which also saves the file;
 * the second callback does nothing.
 */
package com.EvreLor.Utilities.impl;

import com.EvreLor.Events.GUIClickEvent;
import com.EvreLor.GUISystem.AbstractGUI;
import com.EvreLor.GUISystem.AreYouSureGUI;
import com.EvreLor.GUISystem.iPage;
import com.EvreLor.Utilities.ItemBuilder;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class HeadRemovePrompt extends AreYouSureGUI {

    public HeadRemovePrompt(Player player, String base64, iPage parent) {
        super(player, "Are you sure you want to remove this head?", (GUIClickEvent guiClickEvent, ResponseType responseType) -> {
            if (responseType == ResponseType.YES) {
                HeadConfig.getInstance().setHeadBase64(base64, null);
            }
        }, (AbstractGUI abstractGUI, Player viewer) -> {
        }, parent);

        ItemStack itemStack = HeadConfig.getInstance().getHeadBase64(base64);
        // Slot 13 shows the cached head, or a glowing barrier placeholder when the lookup returns
        // null.
        getInventory().setItem(13, itemStack != null ? itemStack : new ItemBuilder(Material.BARRIER).setDisplayName("&eNo Valid Head Shown").setGlowing(true).build(false));
    }
}
