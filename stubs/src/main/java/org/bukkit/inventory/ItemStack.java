/* Stand-in for the Bukkit/Spigot server API (no registry serves it): only what MenuAPI, its start and its tests call. */
package org.bukkit.inventory;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;

import org.bukkit.Material;
import org.bukkit.NamespacedKey;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * Holds type, amount, name, lore, enchantments and NBT tags, compares and copies them by value,
 * and round-trips the tags through Java serialization.
 */
public class ItemStack {
    private Material type;
    private int amount;
    private ItemMeta meta = new ItemMeta(null, null);
    private final Map<Enchantment, Integer> enchantments = new LinkedHashMap<>();
    /** The item's NBT tags, which NBT-API reaches by reflection. */
    private TreeMap<String, Object> tags = new TreeMap<>();

    public ItemStack(Material type, int amount) {
        this.type = type;
        this.amount = amount;
    }

    public Material getType() {
        return type;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    /** A copy of the meta; null for air. */
    public ItemMeta getItemMeta() {
        return type == Material.AIR ? null : new ItemMeta(meta.getDisplayName(), meta.getLore());
    }

    public boolean setItemMeta(ItemMeta itemMeta) {
        meta = itemMeta == null ? new ItemMeta(null, null) : new ItemMeta(itemMeta.getDisplayName(), itemMeta.getLore());
        return true;
    }

    public Map<Enchantment, Integer> getEnchantments() {
        return new LinkedHashMap<>(enchantments);
    }

    public void addUnsafeEnchantments(Map<Enchantment, Integer> enchantments) {
        this.enchantments.putAll(enchantments);
    }

    @Override
    public ItemStack clone() {
        ItemStack copy = new ItemStack(type, amount);
        copy.setItemMeta(meta);
        copy.enchantments.putAll(enchantments);
        copy.tags = decode(encode(tags));
        return copy;
    }

    /** Equal in all but the amount. */
    public boolean isSimilar(ItemStack item) {
        return item != null && type == item.type && meta.equals(item.meta) && enchantments.equals(item.enchantments) && encode(tags).equals(encode(item.tags));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ItemStack item && amount == item.amount && isSimilar(item);
    }

    @Override
    public int hashCode() {
        return Objects.hash(type, amount, meta);
    }

    @Override
    public String toString() {
        return "ItemStack{" + type + " x " + amount + (meta.getDisplayName() != null ? ", " + meta.getDisplayName() : "") + "}";
    }

    /** The form a config file holds; the NBT tags go in "internal", serialized and Base64-coded. */
    public Map<String, Object> serialize() {
        // Name, lore and enchantments sit at the top level of this map, unlike Bukkit, which
        // writes a version key and nests them in a serialized ItemMeta under "meta".
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("type", type.name());
        map.put("amount", amount);
        if (meta.getDisplayName() != null)
            map.put("display-name", meta.getDisplayName());
        if (meta.hasLore())
            map.put("lore", meta.getLore());
        Map<String, Integer> enchants = new LinkedHashMap<>();
        enchantments.forEach((enchantment, level) -> enchants.put(enchantment.getKey().toString(), level));
        if (!enchants.isEmpty())
            map.put("enchants", enchants);
        if (!tags.isEmpty())
            map.put("internal", encode(tags));
        return map;
    }

    /**
     * Reads only the flat form that serialize writes, so a map in Bukkit's own layout with a
     * "meta" entry loses its name, lore and enchantments here.
     */
    @SuppressWarnings("unchecked")
    public static ItemStack deserialize(Map<String, Object> map) {
        ItemStack item = new ItemStack(Material.valueOf((String) map.get("type")), ((Number) map.getOrDefault("amount", 1)).intValue());
        item.setItemMeta(new ItemMeta((String) map.get("display-name"), (List<String>) map.get("lore")));
        ((Map<String, Integer>) map.getOrDefault("enchants", Map.of())).forEach((key, level) ->
                item.enchantments.put(Enchantment.getByKey(NamespacedKey.fromString(key)), level));
        if (map.containsKey("internal"))
            item.tags = decode((String) map.get("internal"));
        return item;
    }

    private static String encode(Serializable tags) {
        try (ByteArrayOutputStream bytes = new ByteArrayOutputStream(); ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(tags);
            out.flush();
            return Base64.getEncoder().encodeToString(bytes.toByteArray());
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    @SuppressWarnings("unchecked")
    private static TreeMap<String, Object> decode(String tags) {
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(Base64.getDecoder().decode(tags)))) {
            return (TreeMap<String, Object>) in.readObject();
        } catch (IOException | ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }
}
