/* Replacement of NBT-API (de.tr7zw.nbtapi; no registry serves it): the members MenuAPI calls, over the tags the stand-in ItemStack keeps. */
package de.tr7zw.nbtapi;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

/** A compound's tags; a compound taken from another writes through to it. */
public class NBTCompound {
    protected Map<String, Object> tags;

    protected NBTCompound(Map<String, Object> tags) {
        this.tags = tags;
    }

    public Set<String> getKeys() {
        return new LinkedHashSet<>(tags.keySet());
    }

    public boolean hasKey(String key) {
        return tags.containsKey(key);
    }

    public NBTType getType(String key) {
        Object value = tags.get(key);
        return value instanceof Byte ? NBTType.NBTTagByte : value instanceof Integer ? NBTType.NBTTagInt
                : value instanceof Double ? NBTType.NBTTagDouble : value instanceof String ? NBTType.NBTTagString
                : value instanceof List ? NBTType.NBTTagList : value instanceof Map ? NBTType.NBTTagCompound
                : value instanceof int[] ? NBTType.NBTTagIntArray : NBTType.NBTTagEnd;
    }

    @SuppressWarnings("unchecked")
    public NBTCompound getCompound(String key) {
        return tags.get(key) instanceof Map<?, ?> compound ? new NBTCompound((Map<String, Object>) compound) : null;
    }

    @SuppressWarnings("unchecked")
    public NBTCompound getOrCreateCompound(String key) {
        return new NBTCompound((Map<String, Object>) tags.computeIfAbsent(key, k -> new TreeMap<>()));
    }

    /** Makes the compound, or gives the one there already. */
    public NBTCompound addCompound(String key) {
        return getOrCreateCompound(key);
    }

    @SuppressWarnings("unchecked")
    public NBTCompoundList getCompoundList(String key) {
        return new NBTCompoundList((List<Map<String, Object>>) tags.computeIfAbsent(key, k -> new ArrayList<>()));
    }

    /** A Boolean is kept as a byte and read back from it. */
    public <T> T getObject(String key, Class<T> type) {
        // Casts the stored tag value directly, while NBT-API's getObject reads the key as a JSON
        // string and deserializes it into the type.
        Object value = tags.get(key);
        return type.cast(type == Boolean.class && value instanceof Byte b ? Boolean.valueOf(b != 0) : value);
    }

    public String getString(String key) {
        return tags.get(key) instanceof String value ? value : "";
    }

    public void setString(String key, String value) {
        tags.put(key, value);
    }

    public void setBoolean(String key, Boolean value) {
        tags.put(key, (byte) (value ? 1 : 0));
    }

    public void setInteger(String key, Integer value) {
        tags.put(key, value);
    }

    public void setIntArray(String key, int[] value) {
        tags.put(key, value.clone());
    }

    public void setDouble(String key, Double value) {
        tags.put(key, value);
    }
}
