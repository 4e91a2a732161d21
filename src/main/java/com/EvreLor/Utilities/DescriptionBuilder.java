/*
 * Builds item lore as a list of coloured lines. Each addLore variant colours its text and then
 * appends it or inserts it, and applyFunction maps every line. build hands out the builder's own
 * list rather than a copy, so later calls still change what it returned.
 */
package com.EvreLor.Utilities;

import com.EvreLor.Utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Function;
import java.util.stream.Collectors;

public class DescriptionBuilder
{
    private List<String> lore;
    private DescriptionBuilder()
    {
        this(new ArrayList<>(),false);
    }
    private DescriptionBuilder(List<String> lore, boolean shared)
    {
        // With shared false the list is copied, so a clone does not share its lore with the source
        // builder.
        this.lore = shared ? lore : new ArrayList<>(lore);
    }
    public static DescriptionBuilder init()
    {
        return new DescriptionBuilder();
    }
    /**
     * The index follows List.addAll, so it must lie between 0 and the current size.
     */
    public DescriptionBuilder addLore(int index, String... lores)
    {
        if(lores != null)
            lore.addAll(index,Utils.color(Arrays.asList(lores)));
        return this;
    }
    public DescriptionBuilder addLore(String... lores)
    {
        if(lores != null)
            lore.addAll(Utils.color(Arrays.asList(lores)));
        return this;
    }
    public DescriptionBuilder applyFunction(Function<String,String> modification)
    {
        // This replaces the list object, so a list taken from build() before this call no longer
        // follows the builder.
        if(modification != null)
            lore = lore.stream().map(modification).collect(Collectors.toList());
        return this;
    }
    public DescriptionBuilder addLore(int index, String lores, boolean isSplit, int splitLength)
    {
        if(lores != null)
        {
            if(isSplit)
            {

                StringBuilder line = new StringBuilder();
                // Words are joined with single spaces, and a line is flushed once its length
                // reaches splitLength, so a line can run past that length by its last word. With
                // splitLength 5, "aa bbb c" gives "&7aa bbb " and "&7c " before colouring. Only
                // split lines get the &7 prefix.
                for(String word : lores.split(" "))
                {
                    line.append(word).append(" ");
                    if(line.length() >= splitLength)
                    {
                        // index++ keeps successive lines in order at the insert point.
                        lore.add(index++,Utils.color("&7" + line));
                        line = new StringBuilder();
                    }
                }
                lore.add(index,Utils.color("&7" + line));
            }
            else
                lore.add(index,Utils.color(lores));
        }
        return this;
    }
    public DescriptionBuilder addLore(String lores, boolean isSplit, int splitLength)
    {
        return addLore(lore.size(),lores, isSplit, splitLength);
    }
    @Override
    public DescriptionBuilder clone()
    {
        return new DescriptionBuilder(lore,false);
    }
    public List<String> build()
    {
        return lore;
    }
}
