package com.EvreLor;

import java.util.Arrays;
import java.util.Objects;

import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

/**
 * Gives items to a player; what does not fit in the inventory is dropped at the player's feet.
 */
public class ItemAdder {
    public static void addItem(Player player, ItemStack... itemStacks) {
        // Null entries are skipped. addItem returns the stacks that did not fit, and each of them
        // is dropped.
        player.getInventory().addItem(Arrays.stream(itemStacks).filter(Objects::nonNull).toArray(ItemStack[]::new))
                .values().forEach(itemStack -> player.getWorld().dropItem(player.getLocation(), itemStack));
    }
}
