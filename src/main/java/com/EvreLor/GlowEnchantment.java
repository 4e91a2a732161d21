package com.EvreLor;

import org.bukkit.NamespacedKey;
import org.bukkit.enchantments.Enchantment;

/**
 * The enchantment that makes an item glow. Its key is fixed here, since it is registered before
 * MenuAPI's instance is set.
 */
public class GlowEnchantment extends Enchantment {
    /**
     * ItemBuilder.setGlowing looks the enchantment up by this key.
     */
    public static final NamespacedKey KEY = new NamespacedKey("menuapi", "glow");

    public GlowEnchantment() {
        super(KEY);
    }
}
