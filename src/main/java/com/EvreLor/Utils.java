/*
 * Static helpers: translation of & colour codes for single strings and for lists, a null-or-air
 * check for item stacks, and a uniform random double.
 */
package com.EvreLor;

import java.util.List;
import java.util.stream.Collectors;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;

public class Utils {
    /**
     * Turns &amp; colour codes into the chat's own; null stays null.
     */
    public static String color(String s) {
        return s != null ? ChatColor.translateAlternateColorCodes('&', s) : null;
    }

    public static List<String> color(List<String> list) {
        return list.stream().map(Utils::color).collect(Collectors.toList());
    }

    public static boolean isNullorAir(ItemStack itemStack) {
        return itemStack == null || itemStack.getType() == Material.AIR;
    }

    /**
     * Gives a value from min up to but not including max; for min 2 and max 5, a Math.random of
     * 0.5 gives 2 + 0.5 × 3 = 3.5.
     */
    public static double RNG(double min, double max) {
        return min + Math.random() * (max - min);
    }
}
