/*
 * Covers the loadhead and test commands and the head menu. A texture address becomes a player
 * head, which is cached in HeadConfig. The cached head is later shown, given and removed through
 * HeadMenu and its removal prompt.
 */
package com.EvreLor.Commands;

import static org.junit.jupiter.api.Assertions.*;

import com.EvreLor.GUISystem.HeadMenu;
import com.EvreLor.PluginTest;
import com.EvreLor.Utilities.impl.HeadConfig;
import com.EvreLor.Utilities.impl.HeadRemovePrompt;

import de.tr7zw.nbtapi.NBTItem;

import java.io.File;
import java.util.Base64;

import org.bukkit.Material;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.event.inventory.ClickType;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.Test;

class CmdTestTest extends PluginTest {
    static final String URL = "https://textures.minecraft.net/texture/4a5b";

    @Test
    void loadheadGivesTheSkinHeadAndCachesIt() {
        type("loadhead " + URL);
        assertEquals("You have successfully loaded a head up from url '" + URL + "'", last());
        ItemStack head = steve.getInventory().getItem(0);
        assertEquals(Material.PLAYER_HEAD, head.getType());
        // The texture value lies in the head's SkullOwner compound as Base64; the check only asks
        // that its decoded text contains the address.
        String value = new NBTItem(head).getCompound("SkullOwner").getCompound("Properties").getCompoundList("textures").get(0).getString("Value");
        assertTrue(new String(Base64.getDecoder().decode(value)).contains(URL));
        assertEquals(head, HeadConfig.getInstance().getHead(URL));

        // Served from the cache: the same head again, so it stacks onto the first.
        type("test " + URL);
        assertEquals(2, head.getAmount());
    }

    @Test
    void aStringThatIsNotAUrlEndsInTheInternalError() {
        // A string that is not an address makes the command fail, so the server answers with its
        // generic internal-error message and nothing is given.
        type("loadhead not-a-url");
        assertEquals("An internal error occurred while attempting to perform this command", last());
        assertNull(steve.getInventory().getItem(0));
    }

    @Test
    void headMenuGivesAndRemovesCachedHeads() throws Exception {
        type("loadhead " + URL);
        ItemStack head = steve.getInventory().getItem(0).clone();
        // Without an argument the command prints the loadhead usage and also opens the head menu.
        type("test");
        assertEquals("Usage: /loadHead <url>", last());
        assertInstanceOf(HeadMenu.class, gui());
        assertEquals(Material.PLAYER_HEAD, top().getItem(11).getType());
        // A left-click on the cached head in slot 11 gives one more copy, which stacks onto the
        // first to make 2.
        click(11, ClickType.LEFT);
        assertEquals(2, steve.getInventory().getItem(0).getAmount());

        click(11, ClickType.RIGHT);
        assertInstanceOf(HeadRemovePrompt.class, gui());
        assertEquals(head, top().getItem(13));
        // In the prompt, slot 13 shows the head and slot 11 confirms; afterwards the cache no
        // longer holds the head, and heads.yml keeps the entry key with no value under it.
        click(11, ClickType.LEFT);
        assertNull(HeadConfig.getInstance().getHead(URL));
        YamlConfiguration saved = new YamlConfiguration();
        saved.load(new File(plugin.getDataFolder(), "heads.yml"));
        assertNull(saved.getItemStack("heads." + saved.getConfigurationSection("heads").getKeys(false).iterator().next() + ".value"));
    }
}
