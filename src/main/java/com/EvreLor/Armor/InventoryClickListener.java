/*
 * Watches inventory clicks, right-click interactions, item breakage and player deaths, turns each
 * into an ArmorEquipEvent, ArmorUnEquipEvent or ArmorSwitchEvent for the affected ArmorType slot,
 * and fires it. The click and right-click handlers copy the fired event's cancellation back onto
 * the Bukkit event, so a listener that cancels the armor event also blocks the action. The break
 * and death handlers only notify. Click handling is skipped for players that the GUIListener is
 * tracking, and every handler walks ArmorType.values() to match slots or enchantment targets.
 */
package com.EvreLor.Armor;

import com.EvreLor.BukkitEventCaller;
import com.EvreLor.EventListeners.GUIListener;
import com.EvreLor.MenuAPI;
import com.EvreLor.Utils;

import java.util.Arrays;
import java.util.Map;
import java.util.stream.Collectors;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.inventory.ClickType;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerItemBreakEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

public class InventoryClickListener implements Listener {
    /**
     * Read once when the listener is constructed, so MenuAPI must already have created its
     * GUIListener before this listener is instantiated.
     */
    GUIListener guiListener=MenuAPI.getInstance().getGuiListener();

    @EventHandler
    public void onItemBreak(PlayerItemBreakEvent e) {
        /* # Validate that it's armour. */
        ItemStack itemStack = e.getBrokenItem();
        /* # Check for armour if it's the same thing.  */
        PlayerInventory playerInventory = e.getPlayer().getInventory();
        // Maps the stack in each non-empty armor slot to its type. Collectors.toMap throws
        // IllegalStateException if two slots hold equal stacks.
        Map<ItemStack, ArmorType> armorByItem = Arrays.stream(ArmorType.values()).filter(type -> playerInventory.getItem(type.getSlot()) != null).collect(Collectors.toMap(type -> playerInventory.getItem(type.getSlot()), type -> type));
        // The lookup relies on ItemStack equality, so a broken item that is not in any armor slot,
        // such as a tool, yields null and fires no event.
        ArmorType armorType = armorByItem.get(itemStack);
        if (armorType != null) {
            BukkitEventCaller.callEvent(new ArmorUnEquipEvent(e.getPlayer(), itemStack, armorType));
        }
    }

    /**
     * LOWEST handlers run first in Bukkit, so the cancellation set here is already in place when
     * later handlers see the same click.
     */
    @EventHandler(priority = EventPriority.LOWEST)
    public void onArmorEquipment(InventoryClickEvent e) {
        try {
            /* # Check if entity is a Player, If yes continue. */
            if (!(e.getWhoClicked() instanceof Player p))
                return;
            // While a menu handler is registered for this player, the click belongs to the GUI and
            // is not treated as an armor change.
            if(guiListener.getHandlerList().containsKey(p.getUniqueId())){
                return;
            }
            // Each type is checked in turn. The first type whose slot was clicked, or whose empty
            // slot a shift-click could fill, decides the outcome and returns.
            for (ArmorType armorType : ArmorType.values()) {
                /* # Check if player is clicking on a armor slot. */
                if (e.getSlot() == armorType.getSlot() && e.getClickedInventory() instanceof PlayerInventory) {
                    /* # Start of Normal Clicking in inventory. */
                    if (e.getClick() == ClickType.LEFT || e.getClick() == ClickType.RIGHT) {
                        /* # Check if cursor is empty or armor. */
                        if (!Utils.isNullorAir(e.getCursor()) && !armorType.getEnchantmentTarget().includes(e.getCursor()))
                            continue;
                    }else if (e.getClick() == ClickType.SHIFT_LEFT || e.getClick() == ClickType.SHIFT_RIGHT) {
                        /* # Check if there is a free slot */
                        if (Arrays.stream(e.getClickedInventory().getStorageContents()).noneMatch(itemStack -> itemStack==null || itemStack.getType()== Material.AIR))
                            continue;
                    }
                        // getHotbarButton is -1 unless a number key was pressed. With the key
                        // labelled 3, for example, it gives 2, and the stack in slot 2 of the
                        // clicked inventory becomes the incoming item instead of the cursor.
                        ItemStack equippingItem = e.getHotbarButton() == -1 ? e.getCursor() : e.getClickedInventory().getItem(e.getHotbarButton());
                        ArmorEvent armorEvent;
                        /* # Will Unequip old armour and Equip new armour if both slots are Armor. */
                        if (!Utils.isNullorAir(e.getCurrentItem()) && !Utils.isNullorAir(equippingItem)){
                            // Both the slot and the incoming item are non-empty. invoke fires the
                            // unequip and equip parts and sets this switch event's cancellation
                            // before the switch event itself goes to the plugin manager.
                            Bukkit.getPluginManager().callEvent(armorEvent = new ArmorSwitchEvent(p, equippingItem, e.getCurrentItem(), armorType).invoke());
                        }else
                        /* # Will Equip new armour only. */
                            if(!Utils.isNullorAir(equippingItem) && armorType.getEnchantmentTarget().includes(equippingItem)){
                                // Here the slot is empty and the incoming item fits, so only an
                                // equip is fired. An incoming item outside this type's enchantment
                                // target falls through to the unequip branch.
                                Bukkit.getPluginManager().callEvent(armorEvent = new ArmorEquipEvent(p, equippingItem, armorType));
                            } else {
                                /* # Will Unequip old armour. */
                                if (Utils.isNullorAir(e.getCurrentItem()))
                                    return;
                                // Reached when nothing fitting is being placed. An empty slot has
                                // already returned above, so this fires the removal of the current
                                // piece.
                                Bukkit.getPluginManager().callEvent(armorEvent = new ArmorUnEquipEvent(p, e.getCurrentItem(), armorType));
                            }
                        // Copies the armor event's final cancellation onto the click, so a
                        // listener that cancelled it leaves the item where it was.
                        e.setCancelled(armorEvent.isCancelled());
                        return;
                    /* # End of Normal Clicking in inventory. */
                } else {
                    /* # Clicked inside an inventory */
                    if (e.getClickedInventory() != null) {
                        /* # Check if armor slot is empty and if it is, Check if it's being moved by a SHIFT_ clickType */
                        if (Utils.isNullorAir(p.getInventory().getItem(armorType.getSlot())) && (e.getClick().equals(ClickType.SHIFT_LEFT) || e.getClick().equals(ClickType.SHIFT_RIGHT))) {
                            /* # Check if the item is an armor piece. */
                            if (armorType.getEnchantmentTarget().includes(e.getCurrentItem())) {
                                // Shift-click from elsewhere while this armor slot is empty: the
                                // clicked stack is announced as an equip for the first type that
                                // accepts it, and a cancel stops the move.
                                e.setCancelled(BukkitEventCaller.callEvent(new ArmorEquipEvent(p, e.getCurrentItem(), armorType)));
                                return;
                            }
                        }
                    }
                }
            }
        }catch (Exception ex){
        }
    }

    @EventHandler
    public void onRightClick(PlayerInteractEvent e) {
        // Matches both RIGHT_CLICK_AIR and RIGHT_CLICK_BLOCK by action name.
        if (e.getAction().name().contains("RIGHT_CLICK")) {
            if (Utils.isNullorAir(e.getItem()))
                return;

            // Only the first type whose enchantment target includes the held item is used, and
            // break ends the loop after it.
            for (ArmorType armorType : ArmorType.values()) {
                if (armorType.getEnchantmentTarget().includes(e.getItem())) {
                    ItemStack itemStack = e.getPlayer().getInventory().getItem(armorType.getSlot());
                    // An empty slot gives a plain equip. Otherwise the switch is invoked first,
                    // firing its unequip and equip parts, and then the switch event itself is
                    // called. The result cancels or allows the interaction.
                    e.setCancelled(BukkitEventCaller.callEvent(Utils.isNullorAir(itemStack) ? new ArmorEquipEvent(e.getPlayer(), e.getItem(), armorType) : new ArmorSwitchEvent(e.getPlayer(), e.getItem(), itemStack, armorType).invoke()));
                    break;
                }
            }

        }
    }

    @EventHandler
    public void onDeath (PlayerDeathEvent playerDeathEvent){
        // Collects type-to-item pairs for every occupied armor slot and fires an unequip for each,
        // in no guaranteed order. The results of these events are ignored.
        Arrays.stream(ArmorType.values()).filter(type -> !Utils.isNullorAir(playerDeathEvent.getEntity().getInventory().getItem(type.getSlot()))).collect(Collectors.toMap(armorType -> armorType, armorType -> playerDeathEvent.getEntity().getInventory().getItem(armorType.getSlot()))).entrySet().stream().forEach(entry->{
            BukkitEventCaller.callEvent(new ArmorUnEquipEvent(playerDeathEvent.getEntity(),entry.getValue(),entry.getKey()));
        });
    }

}
