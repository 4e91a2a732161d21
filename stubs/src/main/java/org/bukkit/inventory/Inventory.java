/* Stand-in for the Bukkit/Spigot server API (no registry serves it): only what MenuAPI, its start and its tests call. */
package org.bukkit.inventory;

import java.util.Arrays;
import java.util.HashMap;

/** The holder is taken as the real API takes it; nothing here asks for it. */
public class Inventory {
    private final String title;
    protected final ItemStack[] contents;

    public Inventory(InventoryHolder holder, int size, String title) {
        this.title = title;
        this.contents = new ItemStack[size];
    }

    public String getTitle() {
        return title;
    }

    public int getSize() {
        return contents.length;
    }

    public ItemStack getItem(int slot) {
        return contents[slot];
    }

    public void setItem(int slot, ItemStack item) {
        contents[slot] = item;
    }

    /** The slots that items are added to and taken from. */
    public ItemStack[] getStorageContents() {
        return Arrays.copyOf(contents, contents.length);
    }

    /** Fills similar stacks up to 64 and then empty storage slots; returns what did not fit, by argument index. */
    public HashMap<Integer, ItemStack> addItem(ItemStack... items) {
        HashMap<Integer, ItemStack> leftOver = new HashMap<>();
        int storage = getStorageContents().length;
        for (int i = 0; i < items.length; i++) {
            ItemStack rest = items[i].clone();
            for (int pass = 0; pass < 2; pass++)
                for (int slot = 0; slot < storage && rest.getAmount() > 0; slot++) {
                    ItemStack there = contents[slot];
                    if (pass == 0 && there != null && there.isSimilar(rest)) {
                        // Every stack caps at 64 here, where Bukkit uses the item's own maximum,
                        // such as 16 or 1.
                        int moved = Math.max(0, Math.min(64 - there.getAmount(), rest.getAmount()));
                        there.setAmount(there.getAmount() + moved);
                        rest.setAmount(rest.getAmount() - moved);
                    } else if (pass == 1 && there == null) {
                        contents[slot] = rest.clone();
                        contents[slot].setAmount(Math.min(64, rest.getAmount()));
                        rest.setAmount(rest.getAmount() - contents[slot].getAmount());
                    }
                }
            if (rest.getAmount() > 0)
                leftOver.put(i, rest);
        }
        return leftOver;
    }
}
