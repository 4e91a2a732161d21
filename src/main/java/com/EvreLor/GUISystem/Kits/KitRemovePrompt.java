package com.EvreLor.GUISystem.Kits;

import com.EvreLor.Configs.Kits;
import com.EvreLor.GUISystem.AbstractGUI;
import com.EvreLor.GUISystem.AreYouSureGUI;
import com.EvreLor.MenuAPI;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

/**
 * The prompt that will be called if someone removes a kit.
 */
public class KitRemovePrompt extends AreYouSureGUI {

	public KitRemovePrompt(Player player, String kitName, KitCreatorGUI gui) {
		// A YES removes the kit and opens no further menu. Any other answer reopens the creator on the
		// next tick, after the prompt has closed itself.
		super(player, "Are you sure you want to remove kit Id '" + kitName + "'?", (event, response) -> {
			if (response == ResponseType.YES)
				Kits.getInstance().removeKit(kitName);
			else
				Bukkit.getScheduler().runTask(MenuAPI.getInstance(), () -> gui.open(player));

		}, (AbstractGUI abstractGUI, Player viewer) -> {

		}, null);
	}
}
