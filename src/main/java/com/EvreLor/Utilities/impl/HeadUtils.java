/*
 * Builds a player-head item whose skin comes from a texture URL, checking HeadConfig's cache
 * first. On a miss, it asks the MineSkin client to generate the skin. It then copies the texture
 * value and signature into the SkullOwner NBT and stores the finished item in the cache, so later
 * calls with the same URL reuse it.
 */
package com.EvreLor.Utilities.impl;

import com.EvreLor.MenuAPI;

import de.tr7zw.nbtapi.NBTCompound;
import de.tr7zw.nbtapi.NBTItem;
import de.tr7zw.nbtapi.NBTListCompound;

import java.util.UUID;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.mineskin.data.Skin;

public class HeadUtils {
    public static ItemStack getItemHead(String url) {
        if (url == null) return null;
        ItemStack head = new ItemStack(Material.PLAYER_HEAD, 1);
        NBTItem nbti = new NBTItem(head);
        NBTCompound skull = nbti.addCompound("SkullOwner");

        // Check if head exists in cache
        ItemStack itemStack = HeadConfig.getInstance().getHead(url);
        // A cache hit returns before any network call, and the SkullOwner compound added above is
        // then dropped.
        if (itemStack != null) return itemStack;

        // Generate skin and set head
        try {
            // Waits up to 30 seconds for the skin; interruption, failure or timeout is rethrown
            // below as an unchecked exception.
            Skin skin = MenuAPI.getInstance().mineskinClient.generateUrl(url).get(30, TimeUnit.SECONDS);
            skull.setString("Id", String.valueOf(skin.data.uuid));
            skull.setString("Name", String.valueOf(UUID.randomUUID()));

            NBTListCompound texture = skull.addCompound("Properties").getCompoundList("textures").addCompound();
            texture.setString("Signature", skin.data.texture.signature);
            texture.setString("Value", skin.data.texture.value);
        } catch (InterruptedException | ExecutionException | TimeoutException e) {
            throw new RuntimeException(e);
        }

        // Build head and add to cache
        head = nbti.getItem();
        HeadConfig.getInstance().setHead(url, head);
        return head;
    }

}
