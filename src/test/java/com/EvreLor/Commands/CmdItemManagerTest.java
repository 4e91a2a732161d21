/*
 * Exercises the mi command as a player would type it: save, load with target, amount and quality,
 * remove, reload, refusal messages and tab completion. Most checks compare the last message the
 * sender received or the plugin events recorded along the way. Each test shares the held-item and
 * player setup of PluginTest.
 */
package com.EvreLor.Commands;

import static org.junit.jupiter.api.Assertions.*;

import com.EvreLor.Configs.SaveItemConfig;
import com.EvreLor.Events.PlayerGivenQualityAddItem;
import com.EvreLor.Events.UpdateItemToSaveConfigEvent;
import com.EvreLor.PluginTest;

import java.io.File;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.Test;

class CmdItemManagerTest extends PluginTest {
    @Test
    void savesLoadsWithAmountAndQualityRemovesAndReloads() {
        ItemStack sword = hold(Material.DIAMOND_SWORD, 2);
        Player alex = server.join("Alex", false);
        type("mi save sword");
        // Saving writes saved-items.yml at once and fires an update event that names the path.
        assertEquals("You have successfully saved this item to path 'sword'", last());
        assertTrue(new File(plugin.getDataFolder(), "saved-items.yml").exists());
        assertEquals("sword", events.of(UpdateItemToSaveConfigEvent.class).get(0).getChangeId());

        type("mi load sword Alex 3");
        // The amount multiplies the saved stack: a saved pair of swords loaded with amount 3
        // arrives as 2 × 3 = 6 in Alex's first slot.
        assertEquals(new ItemStack(Material.DIAMOND_SWORD, 6), alex.getInventory().getItem(0));
        // Loading onto the held stack leaves the saved item as it was saved.
        type("mi load sword");
        type("mi load sword");
        // Two loads of the saved pair onto the held pair give 2 + 2 + 2 = 6, which only works if
        // the saved amount is still 2.
        assertEquals(6, sword.getAmount());

        // With a quality of 75, the load fires a quality event for Alex whose stack already holds
        // 2 × 2 = 4 items.
        type("mi load sword Alex 2 75");
        PlayerGivenQualityAddItem given = events.of(PlayerGivenQualityAddItem.class).get(0);
        assertEquals(75, given.getQuality());
        assertEquals(4, given.getItemStack().getAmount());
        assertEquals(alex, given.getPlayer());
        assertEquals("You have successfully loaded an item from path 'sword' with Item Quality 75%", last());

        type("mi remove sword");
        assertNull(SaveItemConfig.getInstance().loadItem("sword"));
        type("mi save sword");
        // Deleting the file before the reload shows that reload reads from disk: the path saved
        // just before it is gone afterwards.
        new File(plugin.getDataFolder(), "saved-items.yml").delete();
        type("mi reload");
        type("mi load sword");
        assertEquals("There is no existing path", last());
    }

    @Test
    void refusesWhatItCannotDo() {
        type("mi load sword");
        assertEquals("There is no existing path", last());
        type("mi save sword");
        assertEquals("You cannot save air!", last());
        hold(Material.APPLE, 1);
        type("mi save apple");
        type("mi save apple");
        assertEquals("Path already exists! Use /mi remove apple to remove it", last());
        type("mi load apple Steve many");
        assertEquals("Please provide a valid integer input for amount to supply", last());
        type("mi load apple Nobody");
        assertEquals("User is not online!", last());
        server.dispatchCommand(server.getConsoleSender(), "mi save apple");
        assertEquals("ERROR: You cannot use this function in console!", last(server.getConsoleSender()));
        // From the console, a load without a player name gets the offline-user message.
        server.dispatchCommand(server.getConsoleSender(), "mi load apple");
        assertEquals("User is not online!", last(server.getConsoleSender()));
        // Taking away operator status removes access to the command.
        steve.setOp(false);
        type("mi load apple");
        assertEquals("You do not have access to this command!", last());
    }

    @Test
    void completesSubCommandsAndSavedPaths() {
        hold(Material.APPLE, 1);
        type("mi save apple");
        // Subcommands complete in a fixed order, filtered by the typed prefix; after remove, the
        // saved paths are offered.
        assertEquals(List.of("save", "load", "remove", "reload", "selector"), server.tabComplete(steve, "mi "));
        assertEquals(List.of("remove", "reload"), server.tabComplete(steve, "mi re"));
        assertEquals(List.of("apple"), server.tabComplete(steve, "mi remove a"));
    }
}
