/*
 * Runs the plug-in through enable, disable and a second enable on one server. On enable it checks
 * that each command and alias has an executor, that Steve gets the load message and that the glow
 * enchantment is registered under its key.
 */
package com.EvreLor;

import static org.junit.jupiter.api.Assertions.*;

import com.EvreLor.GUISystem.MyItemSelectionGUI;

import java.util.List;

import org.bukkit.enchantments.Enchantment;
import org.junit.jupiter.api.Test;

class MenuAPITest extends PluginTest {
    @Test
    void enablesWithCommandsLoadMessageAndGlowThenDisablingClosesMenus() throws Exception {
        for (String command : List.of("menuitem", "mi", "mikit", "kitcreator", "test", "loadhead"))
            assertNotNull(plugin.getCommand(command).getExecutor(), command);
        assertEquals("MenuAPI has been ENABLED!", last());
        assertInstanceOf(GlowEnchantment.class, Enchantment.getByKey(GlowEnchantment.KEY));

        type("mi selector");
        assertInstanceOf(MyItemSelectionGUI.class, gui());
        // Disabling must close Steve's open top inventory and also drop the entry kept for him, by
        // UUID, in the GUI listener.
        server.disablePlugin(plugin);
        assertNull(top());
        assertNull(gui());

        plugin = (MenuAPI) server.loadPlugin();
        assertEquals("MenuAPI has been ENABLED!", last());
        type("mi selector");
        assertInstanceOf(MyItemSelectionGUI.class, gui());
    }
}
