/*
 * Places copies of an ItemStack into inventory slots: chosen slots, every slot except a blacklist,
 * a slot range, only the empty slots, or a border. Material overloads wrap the type in a one-item
 * stack and delegate to the ItemStack versions. Each placed item is a fresh clone, so changing one
 * placed item does not affect the others or the given stack.
 */
package com.EvreLor.Utilities;

import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;
import java.util.stream.Collectors;

import org.bukkit.Material;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class DecorationUtils
{
    public static void decorate(Inventory inventory, Material type, int... slots)
    {
        decorate(inventory, new ItemStack(type,1),slots);
    }
    public static void decorate(Inventory inventory, ItemStack item, int... slots)
    {
        for (int slot : slots)
            inventory.setItem(slot,item.clone());
    }
    public static void decorate(Inventory inventory, Material type, boolean isBlacklist, Integer... slots)
    {
        decorate(inventory,new ItemStack(type,1),isBlacklist,slots);
    }
    public static void decorate(Inventory inventory, Material type, int fillSlot, int upTo)
    {
        decorate(inventory, type == null ? null : new ItemStack(type,1),fillSlot,upTo);
    }
    public static void fillItem(Inventory inventory, Material type)
    {
        fillItem(inventory, new ItemStack(type,1));
    }
    public static void border(Inventory inventory, Material type)
    {
        border(inventory,new ItemStack(type,1));
    }
    public static void setItem(Inventory inventory, ItemStack item, int... slots)
    {
        for (int slot : slots)
            inventory.setItem(slot,item.clone());
    }
    /**
     * With isBlacklist false, only the listed slots are set, and a null item clears them. With
     * true, every slot not listed is set, and the listed slots keep what they had.
     */
    public static void decorate(Inventory inventory, ItemStack item, boolean isBlacklist, Integer... slots)
    {
        if (!isBlacklist)
            for (int slot : slots)
                inventory.setItem(slot, item != null ? item.clone() : null);
        else {
            List<Integer> blacklist = Arrays.stream(slots).collect(Collectors.toList());
            for (int i = 0; i < inventory.getSize(); i++)
            {
                if (!blacklist.contains(i))
                    inventory.setItem(i, item.clone());
            }
        }
    }
    /**
     * Fills the half-open range from fillSlot up to, but not including, upTo.
     */
    public static void decorate(Inventory inventory, ItemStack item, int fillSlot, int upTo)
    {
        // Slots past the inventory's size are skipped.
        for (int i = fillSlot; i < upTo; i++)
            if (i < inventory.getSize())
                inventory.setItem(i, item.clone());
    }
    public static void fillItem(Inventory inventory, ItemStack item)
    {
        for (int i = 0; i < inventory.getSize(); i++)
            if(inventory.getItem(i) == null)
                inventory.setItem(i,item.clone());
    }
    public static void border(Inventory inventory, ItemStack itemStack)
    {
        for (int i = 0; i < inventory.getSize(); i++)
        {
            // The cases are the top row and edge slots of a 9-column layout of up to 54 slots, and
            // cases beyond the inventory size are never reached. In a 3-row inventory this sets
            // 0–8, 9, 17, 18 and 26, and the loop below then fills the bottom row, 18–26.
            switch (i)
            {
                case 0,1,2,3,4,5,6,7,8,9,17,18,26,27,35,36,44,45,53-> inventory.setItem(i,itemStack.clone());
            }
        }
        int rows = inventory.getSize() / 9;
        for (int i = (rows - 1) * 9; i < rows * 9; i++)
            inventory.setItem(i,itemStack.clone());
    }
    public static LinkedList<Integer> improvedBorder(Inventory inventory, Material material)
    {
        return improvedBorder(inventory,new ItemStack(material,1));
    }
    /**
     * Sets the top row, the first and last slot of each middle row, and the bottom row, and
     * returns those slots in that order with no repeats. For 4 rows (36 slots) that is 0–8, then
     * 9, 17, 18, 26, then 27–35, which makes 22 slots. With fewer than 3 rows the inventory is
     * left untouched and an empty list is returned.
     */
    public static LinkedList<Integer> improvedBorder(Inventory inventory, ItemStack itemStack)
    {
        int rows = inventory.getSize() / 9;
        LinkedList<Integer> excludes = new LinkedList<>();
        if(rows < 3)
            return excludes;
        for(int i = 0; i < 9; i++)
        {
            inventory.setItem(i,itemStack.clone());
            excludes.addLast(i);
        }
        for(int i = 1; i <= rows - 2; i++) //rows - 2
        {
            int startRow = i * 9, endRow = startRow + 8;
            inventory.setItem(startRow,itemStack.clone());
            inventory.setItem(endRow,itemStack.clone());
            excludes.addLast(startRow);
            excludes.addLast(endRow);
        }
        for(int i = (rows - 1) * 9; i < rows * 9; i++)
        {
            inventory.setItem(i,itemStack.clone());
            excludes.addLast(i);
        }
        return excludes;
    }
}
