/*
 * Test list menu that shows ten fixed strings as items whose material depends on string length.
 * Clicking one sends its text, color-translated, back to the viewing player. Opening and closing
 * the menu are announced to the whole server.
 */
package com.EvreLor.GUISystem;

import com.EvreLor.Utilities.DecorationUtils;
import com.EvreLor.Utilities.ItemBuilder;
import com.EvreLor.Utils;

import de.tr7zw.nbtapi.NBTItem;
import de.tr7zw.nbtapi.NBTType;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class NewTestListMenu extends AbstractModifiableListMenu<String> {

    public NewTestListMenu(Player player, iPage backPage) {
        super(player, "Test GUI", backPage, 5, String.class);
        init( 18,26,
                4,
                12,14,
                20, 24,
                30,32);
    }

    @Override
    public int getGUIId() {
        return 200;
    }

    @Override
    public void setupInventory() {
        DecorationUtils.border(getInventory(), Material.BLACK_STAINED_GLASS_PANE);
        DecorationUtils.fillItem(getInventory(), Material.GRAY_STAINED_GLASS_PANE);
    }

    @Override
    public void onOpen(Player player) {
        Bukkit.broadcastMessage("OPEN");
    }

    @Override
    public void onClose(Player player) {
        Bukkit.broadcastMessage("CLOSE");
    }

    @Override
    public ItemStack createItem(int index) {
        // Index is one-based: index 1 reads strings[0]; indexes above 10 get the fill item.
        if(index > strings.length) {
            return getDefaultFillItem().clone();
        } else {
            String s = strings[index-1];
            Material material;
            // For example, "a" has length 1 and becomes a writable book, "urmum" has length 5 and
            // becomes an emerald, and "stinky" with length 6 becomes an ender pearl.
            switch (s.length()) {
                case 1 -> material = Material.WRITABLE_BOOK;
                case 5 -> material = Material.EMERALD;
                default -> material = Material.ENDER_PEARL;
            }

            ItemStack stack = new ItemBuilder(material).setDisplayName(s).build(false);
            NBTItem nbtItem = new NBTItem(stack);
            // Tagged so the click handler can recover the string from the item alone.
            nbtItem.setString("clickValue", s);
            return nbtItem.getItem();

        }
    }

    @Override
    public String[] getIndexes() {
        return strings;
    }

    @Override
    public ItemStack getDefaultFillItem() {
        // Returns the shared instance; createItem clones it before handing it out.
        return defaultFillItem;
    }
    ItemStack defaultFillItem = new ItemBuilder(Material.BARRIER).setDisplayName("&eNo Further Entries").build(false);
    /**
     * Field initializers run after the super constructor returns and before init is called, so
     * this array is set by the time init runs.
     */
    String[] strings = {"stinky","ugly","urmum","a","b","c","d","e","f","g"};

    @Override
    public GUIClickRunnable onGUIClick() {
        return event -> {
            var stack = event.getCurrentItem();
            if(Utils.isNullorAir(stack)) return;

            NBTItem nbtItem = new NBTItem(stack);
            if(!nbtItem.hasKey("clickValue")) return;
            // A clickValue tag of any other NBT type is ignored, so getString is only read from
            // string tags.
            if(nbtItem.getType("clickValue") != NBTType.NBTTagString) return;

            String s = nbtItem.getString("clickValue");
            this.getPlayer().sendMessage(Utils.color(s));
        };
    }
}
