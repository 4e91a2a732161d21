/*
 * Tests the menu framework through test menus: open and close events that can be cancelled, paging
 * in a list menu, the value changer, and the yes/no prompt with its callback.
 */
package com.EvreLor.GUISystem;

import static org.junit.jupiter.api.Assertions.*;

import com.EvreLor.Events.GUICloseEvent;
import com.EvreLor.Events.GUIOpenEvent;
import com.EvreLor.Events.GUISuccessOpenEvent;
import com.EvreLor.PluginTest;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.event.inventory.ClickType;
import org.junit.jupiter.api.Test;

class MenuSystemTest extends PluginTest {
    @Test
    void aCancelledOpenKeepsTheMenuShutAndACancelledCloseReopensItNextTick() {
        // Cancelling GUIOpenEvent leaves no top inventory open and fires no success event.
        events.cancel = event -> event instanceof GUIOpenEvent;
        new NewTestListMenu(steve, null).open(steve);
        assertNull(top());
        assertEquals(List.of(), events.of(GUISuccessOpenEvent.class));

        events.cancel = event -> event instanceof GUICloseEvent;
        NewTestListMenu menu = new NewTestListMenu(steve, null);
        menu.open(steve);
        // A cancelled close still closes the view at once; after the next tick the very same
        // inventory and menu object are open again.
        steve.closeInventory();
        assertNull(top());
        server.tick();
        assertSame(menu.getInventory(), top());
        assertSame(menu, gui());
    }

    @Test
    void listMenuPagesItsEntriesAndAClickSendsTheEntry() {
        NewTestListMenu menu = new NewTestListMenu(steve, null);
        menu.open(steve);
        assertEquals("OPEN", last());
        assertEquals("stinky", name(top().getItem(12)));
        click(12, ClickType.LEFT);
        assertEquals("stinky", last());

        // Slot 26 pages forward and slot 18 back. Page 2 shows d to g and then fill entries; a
        // second forward click stays on page 2, and two back clicks end on page 1.
        click(26, ClickType.LEFT);
        assertEquals(2, menu.getPage());
        assertEquals(List.of("d", "e", "f", "g", "No Further Entries", "No Further Entries"),
                List.of(12, 14, 20, 24, 30, 32).stream().map(slot -> name(top().getItem(slot))).toList());
        assertEquals(Material.BARRIER, top().getItem(32).getType());
        click(26, ClickType.LEFT);
        assertEquals(2, menu.getPage());
        assertEquals("d", name(top().getItem(12)));
        click(18, ClickType.LEFT);
        click(18, ClickType.LEFT);
        assertEquals(1, menu.getPage());
        assertEquals("stinky", name(top().getItem(12)));
    }

    @Test
    void valueChangerKeepsItsValueWithinItsBounds() {
        new TestValueChanger(steve, null).open(steve);
        click(14, ClickType.LEFT);
        assertEquals("BC_10", last());
        click(16, ClickType.LEFT);
        assertEquals("BC_15", last());
        click(10, ClickType.LEFT);
        assertEquals("BC_10", last());
        // Slot 0 is not a control and gets a refusal message.
        click(0, ClickType.LEFT);
        assertEquals("You cannot click here!", last());
    }

    @Test
    void areYouSureRunsItsRunnableWithTheAnswerThenOpensItsPage() {
        List<AreYouSureGUI.ResponseType> answers = new ArrayList<>();
        NewTestListMenu page = new NewTestListMenu(steve, null);
        // Slot 11 answers YES and slot 15 answers NO; each answer runs the callback with that
        // response and then opens the given page, while slot 0 is refused.
        new AreYouSureGUI(steve, "Sure?", (e, response) -> answers.add(response), null, page).open(steve);
        click(0, ClickType.LEFT);
        assertEquals("You cannot press here!", last());
        click(11, ClickType.LEFT);
        assertSame(page, gui());
        new AreYouSureGUI(steve, "Sure?", (e, response) -> answers.add(response), null, page).open(steve);
        click(15, ClickType.LEFT);
        assertEquals(List.of(AreYouSureGUI.ResponseType.YES, AreYouSureGUI.ResponseType.NO), answers);
        assertSame(page.getInventory(), top());
    }
}
