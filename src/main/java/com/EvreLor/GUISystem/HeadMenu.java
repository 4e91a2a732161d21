/*
 * Lists the player heads stored under the "heads" section of HeadConfig as a paged menu. The
 * constructor loads each entry's saved item once. createItem decorates a copy of that item and
 * tags it with the entry's config key in NBT, and the click handler reads the key back.
 * Left-clicking a head gives the player that head's base64 item, and right-clicking opens a
 * removal prompt for the key.
 */
package com.EvreLor.GUISystem;

import com.EvreLor.ItemAdder;
import com.EvreLor.Utilities.DecorationUtils;
import com.EvreLor.Utilities.DescriptionBuilder;
import com.EvreLor.Utilities.ItemBuilder;
import com.EvreLor.Utilities.impl.HeadConfig;
import com.EvreLor.Utilities.impl.HeadRemovePrompt;

import de.tr7zw.nbtapi.NBTItem;

import java.util.Objects;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class HeadMenu extends AbstractModifiableListMenu<HeadMenu.HeadEntry> {

    /**
     * Filled once in the constructor and returned as-is by getIndexes, so heads added to the
     * config later are not seen by this instance.
     */
    HeadEntry[] headEntries;

    public HeadMenu(Player player, iPage backPage) {
        super(player, "Head Menu", backPage, 5, HeadEntry.class);
        var section = HeadConfig.getInstance().getorAddConfigurationSection("heads");
        // A key whose item lookup or clone throws maps to null and is then dropped, so one broken
        // entry does not stop the menu from opening.
        headEntries = section.getKeys(false).stream().map(key -> {
            try {
                return new HeadEntry(key, section.getItemStack(key + ".value").clone());
            } catch (Exception e) {
                return null;
            }
        }).filter(Objects::nonNull).toArray(HeadEntry[]::new);

        // headEntries is assigned before init runs, so getIndexes already returns the loaded
        // entries when the base class uses it.
        init(39,40,41, 11,12,13,14,15, 20,21,22,23,24, 29,30,31,32,33);
    }

    @Override
    public ItemStack createItem(final int index) {
        // Index appears to be one-based: index 1 reads headEntries[0], and anything past the entry
        // count gets the barrier fill item.
        if(index > getIndexes().length) return getDefaultFillItem();

        // index must be at least 1. With three entries, index 3 reads headEntries[2] and index 4
        // gets the fill item from the check above.
        var headEntry = headEntries[index-1];
        var headItem = new ItemBuilder(headEntry.itemStack)
                .setLore(DescriptionBuilder.init()
                        .addLore("", "&eLeft-click to get the head", "&eRight-click to remove this head from the cache!")
                        .build()
                ).build(false);
        NBTItem nbtItem = new NBTItem(headItem);
        // The key travels in NBT so onGUIClick can tell which entry was clicked from the item
        // alone.
        nbtItem.setString("clickValue", headEntry.key);
        return nbtItem.getItem();

    }

    @Override
    public HeadEntry[] getIndexes() {
        return headEntries;
    }
    /**
     * Built once per menu; getDefaultFillItem hands out clones so callers cannot alter this
     * template.
     */
    ItemStack defaultFillItem = new ItemBuilder(Material.BARRIER).setDisplayName("&eNo Further Entries...").setGlowing(true).build(false);
    @Override
    public ItemStack getDefaultFillItem() {
        return defaultFillItem.clone();
    }

    @Override
    public GUIClickRunnable onGUIClick() {
        return event -> {
            var item = event.getCurrentItem();
            // Only heads carry entries, so glass panes and the barrier fill item are ignored here.
            if(item == null || item.getType() != Material.PLAYER_HEAD) return;
            NBTItem nbtItem = new NBTItem(item);
            if(!nbtItem.hasKey("clickValue")) return;
            String key = nbtItem.getString("clickValue");
            // Click types other than these four fall through without effect.
            switch (event.getClickType()) {
                case LEFT, SHIFT_LEFT -> {
                    ItemAdder.addItem(getPlayer(), HeadConfig.getInstance().getHeadBase64(key));
                }
                case RIGHT, SHIFT_RIGHT -> {
                    this.openPage(new HeadRemovePrompt(getPlayer(), key, null));
                }
            }
        };
    }

    @Override
    public int getGUIId() {
        return 120;
    }

    @Override
    public void setupInventory() {
        DecorationUtils.border(getInventory(), Material.BLACK_STAINED_GLASS_PANE);
        DecorationUtils.fillItem(getInventory(), Material.GRAY_STAINED_GLASS_PANE);
    }

    @Override
    public void onOpen(Player player) {

    }

    @Override
    public void onClose(Player player) {

    }

    public static class HeadEntry {
        String key;
        ItemStack itemStack;
        HeadEntry(String key, ItemStack itemStack) {
            this.key = key;
            this.itemStack = itemStack;
        }
    }
}
