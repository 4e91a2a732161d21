/*
 * Checks the saved-item selector end to end: listing, giving an item on left-click, removal
 * through the prompt, and the quality page with its step buttons and chat input. saveItems stores
 * a sword and a three-apple stack, empties the held slot and opens the selector, so every test
 * starts with two entries.
 */
package com.EvreLor.GUISystem;

import static org.junit.jupiter.api.Assertions.*;

import com.EvreLor.Configs.SaveItemConfig;
import com.EvreLor.Events.PlayerGivenQualityAddItem;
import com.EvreLor.PluginTest;

import org.bukkit.Material;
import org.bukkit.event.inventory.ClickType;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class MyItemSelectionGUITest extends PluginTest {
    @BeforeEach
    void saveItems() {
        hold(Material.DIAMOND_SWORD, 1);
        type("mi save sword");
        hold(Material.APPLE, 3);
        type("mi save apple");
        steve.getInventory().setItem(0, null);
        type("mi selector");
    }

    @Test
    void listsSavedItemsAndLeftClickGivesOne() {
        // Entries fill from slot 11 in saved order, and the first unused entry slot shows the
        // barrier fill item.
        assertEquals(Material.DIAMOND_SWORD, top().getItem(11).getType());
        assertEquals(Material.APPLE, top().getItem(12).getType());
        assertTrue(lore(top().getItem(11)).contains("Right-click to remove this item"));
        assertEquals(Material.BARRIER, top().getItem(13).getType());
        click(12, ClickType.LEFT);
        // The apple given equals a plain stack of 3, so it carries none of the selector's lore or
        // tag.
        assertEquals(new ItemStack(Material.APPLE, 3), steve.getInventory().getItem(0));
    }

    @Test
    void removePromptRemovesOnYesAndKeepsOnNo() {
        click(11, ClickType.RIGHT);
        assertInstanceOf(MyItemRemovePrompt.class, gui());
        // Slot 15 declines and returns to the selector with the sword still listed; slot 11
        // confirms, so the list closes up, the apple moves to slot 11 and the barrier to slot 12.
        click(15, ClickType.LEFT);
        assertInstanceOf(MyItemSelectionGUI.class, gui());
        assertEquals(Material.DIAMOND_SWORD, top().getItem(11).getType());

        click(11, ClickType.SHIFT_RIGHT);
        click(11, ClickType.LEFT);
        assertNull(SaveItemConfig.getInstance().loadItem("sword"));
        assertInstanceOf(MyItemSelectionGUI.class, gui());
        assertEquals(Material.APPLE, top().getItem(11).getType());
        assertEquals(Material.BARRIER, top().getItem(12).getType());
    }

    private String value() {
        // The part of slot 13's lore before the first | holds the value text.
        return lore(top().getItem(13)).split("\\|")[0];
    }

    @Test
    void qualityStepsNeverGoUnderZeroAndBuildFiresTheEvent() {
        click(11, ClickType.SHIFT_LEFT);
        assertInstanceOf(AddOnPrisonBreachQualityGUI.class, gui());
        // Slots 15 and 14 together raise the value to 6, and slot 10 brings it to 0, not below.
        // Slots 16, 11 and 12 then end at 4, and slot 23 fires the event with quality 4 on the
        // sword and closes the menu.
        click(15, ClickType.LEFT);
        click(14, ClickType.LEFT);
        assertEquals("Value: 6.0", value());
        click(10, ClickType.LEFT);
        assertEquals("Value: 0.0", value());
        click(16, ClickType.LEFT);
        click(11, ClickType.LEFT);
        click(12, ClickType.LEFT);
        click(23, ClickType.LEFT);
        PlayerGivenQualityAddItem given = events.of(PlayerGivenQualityAddItem.class).get(0);
        assertEquals(4, given.getQuality());
        assertEquals(Material.DIAMOND_SWORD, given.getItemStack().getType());
        assertNull(top());
    }

    @Test
    void chatAnswerSetsTheQualityAsksAgainAndCancels() {
        click(11, ClickType.SHIFT_LEFT);
        // Slot 4 closes the menu and asks for chat input; while that input is pending, opening a
        // menu is refused.
        click(4, ClickType.LEFT);
        assertNull(top());
        assertEquals("Provide a valid number input for the amount! To cancel this process type 'cancel'", last());
        type("mi selector");
        assertEquals("ERROR: You cannot open a GUI while server requires input! Type 'cancel' to exit this chat input requirement.", last());
        assertNull(top());

        // A non-integer reply is asked again, and 42 reopens the page at 42.0 without the reply
        // showing as chat. cancel returns to the page with the value kept, and after that chat is
        // sent as usual.
        say("lots");
        assertEquals("Provide a valid integer input for the amount! To cancel this process type 'cancel'", last());
        say("42");
        assertInstanceOf(AddOnPrisonBreachQualityGUI.class, gui());
        assertEquals("Value: 42.0", value());
        assertFalse(steve.getMessages().contains("<Steve> 42"));

        click(4, ClickType.LEFT);
        say("cancel");
        assertInstanceOf(AddOnPrisonBreachQualityGUI.class, gui());
        assertEquals("Value: 42.0", value());
        say("hello");
        assertEquals("<Steve> hello", last());
    }
}
