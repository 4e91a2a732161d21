/*
 * Collects TextComponents in order, and build() returns them as a new array. Unlike
 * DescriptionBuilder and SoundCreator, add returns nothing, so calls cannot be chained.
 */
package com.EvreLor.Utilities;

import java.util.Arrays;
import java.util.LinkedList;

import net.md_5.bungee.api.chat.TextComponent;

public class TooltipMessageBuilder
{
    private final LinkedList<TextComponent> textComponents = new LinkedList<>();
    public static TooltipMessageBuilder init()
    {
        return new TooltipMessageBuilder();
    }
    public void add(TextComponent... textComponents)
    {
        this.textComponents.addAll(Arrays.asList(textComponents));
    }
    public void add(int index, TextComponent... textComponents)
    {
        // The index follows List.addAll, so it must lie between 0 and the current size.
        this.textComponents.addAll(index,Arrays.asList(textComponents));
    }
    public TextComponent[] build()
    {
        return textComponents.toArray(TextComponent[]::new);
    }
}
