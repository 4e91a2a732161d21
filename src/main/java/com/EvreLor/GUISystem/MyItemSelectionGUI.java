/*
 * Lists every id saved in SaveItemConfig as an entry of a paged list menu. getIndexes supplies the
 * ids, and createItem turns a 1-based index into a display copy of the saved item: its own lore is
 * kept, instructions are added, and the id is written into its NBT. The click handler reads that
 * id back and, depending on the click type, gives the item, opens the quality page or opens the
 * removal prompt.
 */
package com.EvreLor.GUISystem;

import com.EvreLor.Configs.SaveItemConfig;
import com.EvreLor.ItemAdder;
import com.EvreLor.Utilities.DecorationUtils;
import com.EvreLor.Utilities.DescriptionBuilder;
import com.EvreLor.Utilities.ItemBuilder;
import com.EvreLor.Utils;

import de.tr7zw.nbtapi.NBTItem;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * Paged list of the items saved in SaveItemConfig, read again on every redraw.
 */
public class MyItemSelectionGUI extends AbstractModifiableListMenu<String> {

    public MyItemSelectionGUI(Player player) {
        super(player, "MI Item Selector", null, 5, String.class);
        init(39,40,41, 11,12,13,14,15, 20,21,22,23,24, 29,30,31,32,33);
    }

    @Override
    public ItemStack createItem(final int index) {
        // The index is 1-based, so an index equal to the length is still valid. With two saved
        // ids, index 2 reads ids[1] and index 3 gives the barrier fill item, which is what the
        // test sees in slot 13.
        if(index > getIndexes().length) return getDefaultFillItem();

        String id = getIndexes()[index-1];
        ItemStack item = SaveItemConfig.getInstance().loadItem(id);
        // An id whose item no longer loads gives null rather than the fill item.
        if(Utils.isNullorAir(item)) return null;
        ItemMeta meta = item.getItemMeta();
        // The builder works on its own clone of the loaded item, so build(false) hands out that
        // clone and the saved item itself is not altered.
        var displayItem = new ItemBuilder(item)
                .setLore(DescriptionBuilder.init()
                        .addLore(meta.hasLore() ? meta.getLore().toArray(String[]::new) : new String[0])
                        .addLore("", "&eLeft-click to get this item", "&eShift-left-click to set its quality", "&eRight-click to remove this item")
                        .build()
                ).build(false);
        // The saved id is stored as NBT so a click can find the item again.
        NBTItem nbtItem = new NBTItem(displayItem);
        nbtItem.setString("clickValue", id);
        return nbtItem.getItem();
    }

    @Override
    public String[] getIndexes() {
        // The array order fixes the entry order: index 1 is the first id returned by getListIds.
        return SaveItemConfig.getInstance().getListIds().toArray(String[]::new);
    }

    /**
     * Built once per menu and cloned on each use, so changes made to a returned copy never reach
     * this template.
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
            if(Utils.isNullorAir(item)) return;
            NBTItem nbtItem = new NBTItem(item);
            // Items without the clickValue tag, such as the fill item, end the handler with no
            // action.
            if(!nbtItem.hasKey("clickValue")) return;
            String id = nbtItem.getString("clickValue");
            switch (event.getClickType()) {
                // Each branch loads the item again by id instead of using the clicked copy, so
                // what is given or edited carries neither the added lore nor the tag.
                case LEFT -> ItemAdder.addItem(getPlayer(), SaveItemConfig.getInstance().loadItem(id));
                case SHIFT_LEFT -> this.openPage(new AddOnPrisonBreachQualityGUI(getPlayer(), this, SaveItemConfig.getInstance().loadItem(id)));
                // Both right-click kinds open the removal prompt; other click types match no case
                // and do nothing.
                case RIGHT, SHIFT_RIGHT -> this.openPage(new MyItemRemovePrompt(getPlayer(), id, this));
            }
        };
    }

    @Override
    public int getGUIId() {
        return 130;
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
}
