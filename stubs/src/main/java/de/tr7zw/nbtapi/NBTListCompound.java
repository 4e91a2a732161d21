/* Replacement of NBT-API (de.tr7zw.nbtapi; no registry serves it): the members MenuAPI calls, over the tags the stand-in ItemStack keeps. */
package de.tr7zw.nbtapi;

import java.util.Map;

public class NBTListCompound extends NBTCompound {
    NBTListCompound(Map<String, Object> tags) {
        super(tags);
    }
}
