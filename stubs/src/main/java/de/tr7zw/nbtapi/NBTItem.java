/* Replacement of NBT-API (de.tr7zw.nbtapi; no registry serves it): the members MenuAPI calls, over the tags the stand-in ItemStack keeps. */
package de.tr7zw.nbtapi;

import java.lang.reflect.Field;
import java.util.Map;

import org.bukkit.inventory.ItemStack;

/** Works on its own copy of the item: getItem gives the edited stack. */
public class NBTItem extends NBTCompound {
    private final ItemStack item;

    public NBTItem(ItemStack item) {
        super(null);
        this.item = item.clone();
        tags = tagsOf(this.item);
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> tagsOf(ItemStack item) {
        try {
            Field field = ItemStack.class.getDeclaredField("tags");
            field.setAccessible(true);
            return (Map<String, Object>) field.get(item);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public ItemStack getItem() {
        return item.clone();
    }
}
