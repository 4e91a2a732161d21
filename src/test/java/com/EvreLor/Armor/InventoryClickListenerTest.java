/*
 * Drives the armor listeners through a simulated player and checks which ArmorEvent subclasses
 * fire, in what order and for which slot. wear puts a piece straight into an armor slot, and
 * armorEvents reduces the recorded events to "class slot" strings so that whole sequences can be
 * compared. Setting the recorder's cancel predicate shows that a cancelled armor event also
 * cancels the click or interaction that caused it.
 */
package com.EvreLor.Armor;

import static org.junit.jupiter.api.Assertions.*;

import com.EvreLor.PluginTest;

import java.util.List;

import org.bukkit.Material;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.inventory.ClickType;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerItemBreakEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.Test;

class InventoryClickListenerTest extends PluginTest {
    private ItemStack wear(Material material, ArmorType armorType) {
        ItemStack itemStack = new ItemStack(material, 1);
        // Writing the slot directly leaves the piece already worn, so a later assertion sees only
        // the events caused by the action under test.
        steve.getInventory().setItem(armorType.getSlot(), itemStack);
        return itemStack;
    }

    private List<String> armorEvents() {
        return events.of(ArmorEvent.class).stream().map(e -> e.getClass().getSimpleName() + " " + e.getArmorType()).toList();
    }

    @Test
    void shiftClickingAHelmetIntoAnEmptySlotEquipsAndACancelCancelsTheClick() {
        steve.getInventory().setItem(5, new ItemStack(Material.DIAMOND_HELMET, 1));
        assertFalse(steve.click(true, 5, ClickType.SHIFT_LEFT).isCancelled());
        assertEquals(List.of("ArmorEquipEvent HELMET"), armorEvents());
        assertEquals(Material.DIAMOND_HELMET, events.of(ArmorEquipEvent.class).get(0).getEquippingItem().getType());

        // The second shift-click uses SHIFT_RIGHT on the same slot; because equip events are now
        // cancelled, the click itself must come back cancelled.
        events.cancel = event -> event instanceof ArmorEquipEvent;
        assertTrue(steve.click(true, 5, ClickType.SHIFT_RIGHT).isCancelled());
    }

    @Test
    void clickingWornBootsWithAnEmptyCursorUnequips() {
        ItemStack boots = wear(Material.DIAMOND_BOOTS, ArmorType.BOOTS);
        steve.click(true, 36, ClickType.LEFT);
        assertEquals(List.of("ArmorUnEquipEvent BOOTS"), armorEvents());
        assertEquals(boots, events.of(ArmorUnEquipEvent.class).get(0).getUnequippedItem());
    }

    @Test
    void rightClickingAChestplateOverAWornOneSwitchesAndACancelledUnequipStopsTheEquip() {
        wear(Material.IRON_CHESTPLATE, ArmorType.CHESTPLATE);
        ItemStack held = hold(Material.DIAMOND_CHESTPLATE, 1);
        server.getPluginManager().callEvent(new PlayerInteractEvent(steve, Action.RIGHT_CLICK_AIR, held));
        // Right-clicking a chestplate while another one is worn fires an unequip, then an equip,
        // then a switch, in that order.
        assertEquals(List.of("ArmorUnEquipEvent CHESTPLATE", "ArmorEquipEvent CHESTPLATE", "ArmorSwitchEvent CHESTPLATE"), armorEvents());

        events.events.clear();
        // When only the unequip is cancelled, the equip drops out of the sequence but the switch
        // still fires, and the interact event ends cancelled.
        events.cancel = event -> event instanceof ArmorUnEquipEvent;
        PlayerInteractEvent interact = new PlayerInteractEvent(steve, Action.RIGHT_CLICK_AIR, held);
        server.getPluginManager().callEvent(interact);
        assertEquals(List.of("ArmorUnEquipEvent CHESTPLATE", "ArmorSwitchEvent CHESTPLATE"), armorEvents());
        assertTrue(interact.isCancelled());
    }

    @Test
    void deathAndBreakingUnequipWornPieces() {
        ItemStack helmet = wear(Material.DIAMOND_HELMET, ArmorType.HELMET);
        wear(Material.DIAMOND_BOOTS, ArmorType.BOOTS);
        server.getPluginManager().callEvent(new PlayerDeathEvent(steve));
        // The list is sorted because the order of the two unequips on death is not part of the
        // check.
        assertEquals(List.of("ArmorUnEquipEvent BOOTS", "ArmorUnEquipEvent HELMET"), armorEvents().stream().sorted().toList());

        events.events.clear();
        // A broken item that is not worn fires nothing; breaking the worn helmet fires a single
        // unequip for the head slot.
        server.getPluginManager().callEvent(new PlayerItemBreakEvent(steve, hold(Material.DIAMOND_SWORD, 1)));
        assertEquals(List.of(), armorEvents());
        server.getPluginManager().callEvent(new PlayerItemBreakEvent(steve, helmet));
        assertEquals(List.of("ArmorUnEquipEvent HELMET"), armorEvents());
    }

    @Test
    void clicksInAChestAreNotTakenForArmorSlots() {
        wear(Material.DIAMOND_HELMET, ArmorType.HELMET);
        // Chest slot 36 shares its index with the boots slot of the player inventory, and chest
        // slot 0 holds a helmet, yet clicks on either must fire no armor event.
        Inventory chest = new Inventory(null, 54, "Large Chest");
        chest.setItem(0, new ItemStack(Material.IRON_HELMET, 1));
        chest.setItem(36, new ItemStack(Material.DIAMOND_BOOTS, 1));
        steve.openInventory(chest);
        steve.click(false, 36, ClickType.LEFT);
        steve.click(false, 0, ClickType.SHIFT_LEFT);
        assertEquals(List.of(), armorEvents());
    }

    @Test
    void clicksInAMenuFireNoArmorEvent() {
        // With the selector menu open, the same shift-click that equips in the first test fires no
        // armor event.
        type("mi selector");
        steve.getInventory().setItem(5, new ItemStack(Material.DIAMOND_HELMET, 1));
        steve.click(true, 5, ClickType.SHIFT_LEFT);
        assertEquals(List.of(), armorEvents());
    }
}
