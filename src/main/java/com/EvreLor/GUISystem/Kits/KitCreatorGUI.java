/*
 * Builds a six-row menu for setting how many of each saved item a kit holds. Each list entry is a
 * saved item id, drawn by loading the stored item, adding click instructions and the current
 * amount to its lore, and tagging it with an NBT "clickValue" that holds the id. A click reads
 * that tag back, changes the amounts map and redraws only the clicked slot. Fixed buttons open the
 * save or remove prompt, which are handed this menu, or return to the previous page.
 */
package com.EvreLor.GUISystem.Kits;

import com.EvreLor.Configs.Kits;
import com.EvreLor.Configs.SaveItemConfig;
import com.EvreLor.Events.GUIClickEvent;
import com.EvreLor.GUISystem.AbstractModifiableListMenu;
import com.EvreLor.GUISystem.Button;
import com.EvreLor.GUISystem.GUIClickRunnable;
import com.EvreLor.GUISystem.iPage;
import com.EvreLor.Utilities.DecorationUtils;
import com.EvreLor.Utilities.DescriptionBuilder;
import com.EvreLor.Utilities.ItemBuilder;
import com.EvreLor.Utils;

import de.tr7zw.nbtapi.NBTItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * The GUI that will be used for creating kits.
 */
public class KitCreatorGUI extends AbstractModifiableListMenu<String> {

	/**
	 * Count per saved item id. Clicks remove an entry instead of storing zero, and KitSavePrompt
	 * hands this same map to Kits.addKit.
	 */
	Map<String, Integer> amounts;

	iPage backPage;
	String kitId;

	public KitCreatorGUI(Player player, String kitId, iPage backpage) {
		super(player, "Kit Creator Menu", backpage, 6, String.class);
		this.backPage = backpage;
		this.kitId = kitId;

		this.amounts = Kits.getInstance().miItemIds(kitId);

		// Each button is placed in a slot that it registers and fills itself further down.
		init(48, 50, 49, 10, 11, 12, 13, 14, 15, 16, 19, 20, 21, 22, 23, 24, 25, 28, 29, 30, 31, 32, 33, 34);

		// priority buttons for saving, deleting and closing
		registerPriority(new Button(42, (GUIClickEvent clickEvent) -> {
			// The prompt reads kitId and amounts from this menu and uses the menu as its back
			// page.
			openPage(new KitSavePrompt(getPlayer(), this));
		}, false), new Button(38, (GUIClickEvent clickEvent) -> {
			openPage(new KitRemovePrompt(getPlayer(), kitId, this));
		}, false), new Button(49, (GUIClickEvent clickEvent) -> {
			closePage(backpage);
		}, false));

		// Slots 38, 42 and 49 match the priority buttons registered above, so each icon sits on
		// the slot whose click it describes.
		getInventory().setItem(38,
				new ItemBuilder(Material.BARRIER).setDisplayName("&4Delete &cKit").build(false));
		getInventory().setItem(42, new ItemBuilder(Material.EMERALD).setDisplayName("&2Update &aKit")
				.setLore(DescriptionBuilder.init().addLore("&7&oClick to save this kit").build()).build(false));
		getInventory().setItem(49, new ItemBuilder(Material.RED_STAINED_GLASS_PANE).setDisplayName("&cClose Menu")
				.build(false));
	}

	@Override
	public int getGUIId() {
		return 110;
	}

	@Override
	public ItemStack createItem(int index) {
		// Indexes are 1-based, so an index equal to items.length still maps to the last id and
		// only larger ones fall back to the filler pane.
		if (index > items.length)
			return getEmptySlotPane();

		// Indexes are 1-based, so index 1 maps to items[0].
		String key = items[index - 1];

		// Cloning means the lore and tag edits below land on a copy, not on the object loadItem
		// returned.
		ItemStack item = SaveItemConfig.getInstance().loadItem(key).clone();
		if (Utils.isNullorAir(item))
			return getEmptySlotPane();

		ItemMeta meta = item.getItemMeta();

		List<String> lore = meta != null && meta.hasLore() ? meta.getLore() : new ArrayList<>();
		// Ids missing from the amounts map show "Amount: 0".
		lore.addAll(Utils.color(Arrays.asList("", "&7Left-click to add 1 of this item-unit to the kit",
				"&7Shift-Left-click to add 8 of this item-unit to the kit",
				"&7Right-click to remove 1 of this item-unit from the kit",
				"&7Shift-Right-click to remove 8 of this item-unit from the kit", "",
				"&eAmount: &a" + this.amounts.getOrDefault(key, 0))));

		meta.setLore(lore);
		item.setItemMeta(meta);

		// The tag lets onGUIClick find the id from the clicked item alone, whatever slot it is in.
		NBTItem nbti = new NBTItem(item);
		nbti.setString("clickValue", key);
		return nbti.getItem();
	}

	@Override
	public String[] getIndexes() {
		return this.items;
	}

	/**
	 * The ids are read once when the menu is built, so ids saved later appear only in a new menu.
	 */
	String[] items = SaveItemConfig.getInstance().getListIds().toArray(String[]::new);

	@Override
	public GUIClickRunnable onGUIClick() {
		return (GUIClickEvent event) -> {
			ItemStack item = event.getCurrentItem();
			if (Utils.isNullorAir(item))
				return;

			NBTItem nbti = new NBTItem(item);
			// Border, filler and button items carry no tag and are ignored here.
			if (!nbti.hasKey("clickValue"))
				return;

			String key = nbti.getString("clickValue");
			switch (event.getClickType()) {

			case LEFT:
				this.amounts.put(key, this.amounts.getOrDefault(key, 0) + 1);
				break;

			case SHIFT_LEFT:
				this.amounts.put(key, this.amounts.getOrDefault(key, 0) + 8);
				break;

			case RIGHT:
				// Clamping at 0 and removing the entry keeps the map free of zero or negative
				// counts.
				int newAmount = Math.max(0, this.amounts.getOrDefault(key, 0) - 1);
				if (newAmount > 0)
					this.amounts.put(key, newAmount);
				else
					this.amounts.remove(key);
				break;

			case SHIFT_RIGHT:
				// For example, an amount of 5 with shift-right gives 5 - 8 = -3, which is clamped
				// to 0, so the id is removed.
				newAmount = Math.max(0, this.amounts.getOrDefault(key, 0) - 8);
				if (newAmount > 0)
					this.amounts.put(key, newAmount);
				else
					this.amounts.remove(key);
				break;
			}

			// Only the clicked slot is redrawn, so its lore shows the new amount.
			updateSlot(event.getSlot(), key);
		};
	}

	@Override
	public ItemStack getDefaultFillItem() {
		return getEmptySlotPane();
	}

	@Override
	public void setupInventory() {
		DecorationUtils.border(getInventory(), Material.BLACK_STAINED_GLASS_PANE);
		DecorationUtils.fillItem(getInventory(), Material.GRAY_STAINED_GLASS_PANE);
	}

	@Override
	public void onOpen(Player player) {

	}

	@Override
	public void onClose(Player player) {

	}

	/**
	 * Builds the same item as createItem but writes it straight into the given inventory slot.
	 */
	void updateSlot(int slot, String key) {
		// This repeats createItem's drawing, so any change to the lore or tag has to be made in
		// both places.
		ItemStack item = SaveItemConfig.getInstance().loadItem(key).clone();
		if (Utils.isNullorAir(item)) {
			getInventory().setItem(slot, getEmptySlotPane());
			return;
		}

		ItemMeta meta = item.getItemMeta();

		List<String> lore = meta != null && meta.hasLore() ? meta.getLore() : new ArrayList<>();
		lore.addAll(Utils.color(Arrays.asList("", "&7Left-click to add 1 of this item-unit to the kit",
				"&7Shift-Left-click to add 8 of this item-unit to the kit",
				"&7Right-click to remove 1 of this item-unit from the kit",
				"&7Shift-Right-click to remove 8 of this item-unit from the kit", "",
				"&eAmount: &a" + this.amounts.getOrDefault(key, 0))));

		meta.setLore(lore);
		item.setItemMeta(meta);

		NBTItem nbti = new NBTItem(item);
		nbti.setString("clickValue", key);
		getInventory().setItem(slot, nbti.getItem());
	}

}
