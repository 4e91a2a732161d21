/* Stand-in for the Bukkit/Spigot server API (no registry serves it): only what MenuAPI, its start and its tests call. */
package org.bukkit.enchantments;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.NamespacedKey;

public abstract class Enchantment {
    private static final Map<NamespacedKey, Enchantment> byKey = new HashMap<>();
    /** Closed once the server has started; only the server's own enchantments get in before that. */
    private static boolean acceptingNew = false;

    public static final Enchantment DAMAGE_ALL = vanilla("sharpness");

    private final NamespacedKey key;

    protected Enchantment(NamespacedKey key) {
        this.key = key;
    }

    private static Enchantment vanilla(String key) {
        Enchantment enchantment = new Enchantment(NamespacedKey.minecraft(key)) {
        };
        byKey.put(enchantment.key, enchantment);
        return enchantment;
    }

    public NamespacedKey getKey() {
        return key;
    }

    public static void registerEnchantment(Enchantment enchantment) {
        if (byKey.containsKey(enchantment.key))
            throw new IllegalArgumentException("Cannot set already-set enchantment");
        if (!acceptingNew)
            throw new IllegalStateException("No longer accepting new enchantments (can only be done by the server implementation)");
        byKey.put(enchantment.key, enchantment);
    }

    public static Enchantment getByKey(NamespacedKey key) {
        return byKey.get(key);
    }

    @Override
    public String toString() {
        return "Enchantment[" + key + "]";
    }
}
