/* Replacement of NBT-API (de.tr7zw.nbtapi; no registry serves it): the members MenuAPI calls, over the tags the stand-in ItemStack keeps. */
package de.tr7zw.nbtapi;

public enum NBTType {
    NBTTagEnd(0), NBTTagByte(1), NBTTagInt(3), NBTTagDouble(6), NBTTagString(8), NBTTagList(9), NBTTagCompound(10), NBTTagIntArray(11);

    private final int id;

    NBTType(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }
}
