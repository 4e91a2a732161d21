/* Replacement of NBT-API (de.tr7zw.nbtapi; no registry serves it): the members MenuAPI calls, over the tags the stand-in ItemStack keeps. */
package de.tr7zw.nbtapi;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class NBTCompoundList {
    private final List<Map<String, Object>> list;

    NBTCompoundList(List<Map<String, Object>> list) {
        this.list = list;
    }

    public NBTListCompound get(int index) {
        return new NBTListCompound(list.get(index));
    }

    public NBTListCompound addCompound() {
        Map<String, Object> compound = new TreeMap<>();
        list.add(compound);
        return new NBTListCompound(compound);
    }
}
