/*
 * Checks the mikit and kitcreator commands. A kit maps saved item paths to multipliers in Kits;
 * mikit gives each saved stack multiplied, and the kit creator menu counts clicks per item, saves
 * to mi-kits.yml and removes kits through prompts. saveItems stores a one-sword stack under sword
 * and a two-apple stack under apple, then empties the held slot so that later inventory checks
 * start clean.
 */
package com.EvreLor.Commands;

import static org.junit.jupiter.api.Assertions.*;

import com.EvreLor.Configs.Kits;
import com.EvreLor.GUISystem.Kits.KitCreatorGUI;
import com.EvreLor.GUISystem.Kits.KitRemovePrompt;
import com.EvreLor.GUISystem.Kits.KitSavePrompt;
import com.EvreLor.PluginTest;

import java.io.File;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.bukkit.Material;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.ClickType;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class KitCommandsTest extends PluginTest {
    @BeforeEach
    void saveItems() {
        hold(Material.DIAMOND_SWORD, 1);
        type("mi save sword");
        hold(Material.APPLE, 2);
        type("mi save apple");
        steve.getInventory().setItem(0, null);
    }

    @Test
    void mikitGivesEachSavedStackTimesItsMultiplier() {
        // The stacks given are multiplied: sword 1 × 2 = 2 and apple 2 × 3 = 6.
        Kits.getInstance().addKit("starter", Map.of("sword", 2, "apple", 3));
        Player alex = server.join("Alex", false);
        // The kit name typed as Starter finds the kit stored as starter.
        type("mikit Starter Alex");
        List<ItemStack> given = Arrays.asList(alex.getInventory().getStorageContents());
        assertTrue(given.contains(new ItemStack(Material.DIAMOND_SWORD, 2)) && given.contains(new ItemStack(Material.APPLE, 6)));
        type("mikit starter");
        assertTrue(Arrays.asList(steve.getInventory().getStorageContents()).contains(new ItemStack(Material.APPLE, 6)));
        assertEquals(List.of("starter"), server.tabComplete(steve, "mikit st"));

        hold(Material.DIAMOND_SWORD, 1);
        type("mi save sword2");
        // gone and lost have no saved items and add nothing to slot 0; sword 1 × 2 and sword2 1 ×
        // 1 stack into one slot of 3.
        Kits.getInstance().addKit("twins", Map.of("sword", 2, "sword2", 1, "gone", 1, "lost", 1));
        Player sam = server.join("Sam", false);
        type("mikit twins Sam");
        assertEquals(new ItemStack(Material.DIAMOND_SWORD, 3), sam.getInventory().getItem(0));
    }

    @Test
    void mikitRefusesWhatItCannotDo() {
        type("mikit");
        assertEquals("Usage: /mikit <kit> [player]", last());
        type("mikit starter Nobody");
        assertEquals("User is not online!", last());
        steve.setOp(false);
        type("mikit starter");
        assertEquals("You do not have permission to use this command!", last());
    }

    private String amount(int slot) {
        List<String> lore = steve.getOpenInventory().getTopInventory().getItem(slot).getItemMeta().getLore();
        // The last lore line holds the amount; the replace strips each section sign together with
        // the character after it, removing the colour codes.
        return lore.get(lore.size() - 1).replaceAll("§.", "");
    }

    @Test
    void kitCreatorCountsClicksAndSavesTheKit() {
        type("kitcreator Starter");
        assertInstanceOf(KitCreatorGUI.class, gui());
        assertEquals("Amount: 0", amount(10));
        // A left-click and a shift-left-click on slot 10 together add 9; the right-click then
        // takes it to 8, and on slot 11 a shift-right-click after one left-click ends at 0.
        click(10, ClickType.LEFT);
        click(10, ClickType.SHIFT_LEFT);
        assertEquals("Amount: 9", amount(10));
        click(10, ClickType.RIGHT);
        click(11, ClickType.LEFT);
        click(11, ClickType.SHIFT_RIGHT);
        assertEquals("Amount: 8", amount(10));
        assertEquals("Amount: 0", amount(11));

        // Slot 42 opens the save prompt, and confirming in slot 11 returns to the creator; the kit
        // is written under the lower-cased name with sword at 8, while apple, still at 0, is not
        // written.
        click(42, ClickType.LEFT);
        assertInstanceOf(KitSavePrompt.class, gui());
        click(11, ClickType.LEFT);
        assertInstanceOf(KitCreatorGUI.class, gui());
        YamlConfiguration saved = new YamlConfiguration();
        assertDoesNotThrow(() -> saved.load(new File(plugin.getDataFolder(), "mi-kits.yml")));
        assertEquals(8, saved.getInt("kits.starter.sword"));
        assertNull(saved.get("kits.starter.apple"));
        assertEquals(List.of("starter"), server.tabComplete(steve, "kitcreator s"));

        click(38, ClickType.LEFT);
        assertInstanceOf(KitRemovePrompt.class, gui());
        // In the removal prompt slot 15 declines: after a tick the creator is back with its counts
        // and the kit kept. Slot 11 confirms, and after a tick the kit list is empty and no menu
        // is open.
        click(15, ClickType.LEFT);
        server.tick();
        assertInstanceOf(KitCreatorGUI.class, gui());
        assertEquals("Amount: 8", amount(10));
        assertEquals(List.of("starter"), Kits.getInstance().getKitKeys());

        click(38, ClickType.LEFT);
        click(11, ClickType.LEFT);
        server.tick();
        assertEquals(List.of(), Kits.getInstance().getKitKeys());
        assertNull(top());
    }

    @Test
    void kitCreatorClosesAndRefusesTheConsole() {
        type("kitcreator starter");
        // Slot 49 closes the creator and clears the tracked menu; the console is refused with the
        // permission message.
        click(49, ClickType.LEFT);
        assertNull(top());
        assertNull(gui());
        server.dispatchCommand(server.getConsoleSender(), "kitcreator starter");
        assertEquals("You do not have permission to use this command!", last(server.getConsoleSender()));
    }
}
