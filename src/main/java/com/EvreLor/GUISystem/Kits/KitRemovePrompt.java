package com.EvreLor.GUISystem.Kits;

import com.EvreLor.Configs.Kits;
import com.EvreLor.GUISystem.AbstractGUI;
import com.EvreLor.GUISystem.AreYouSureGUI;

import org.bukkit.entity.Player;

/**
 * The prompt that will be called if someone removes a kit.
 */
public class KitRemovePrompt extends AreYouSureGUI {

	public KitRemovePrompt(Player player, String kitname, KitCreatorGUI gui) {
		// A YES removes the kit and opens no further menu. Any other answer reopens the creator.
		super(player, "Are you sure you want to remove kit Id '" + kitname + "'?", (event, response) -> {
			if (response == ResponseType.YES)
				Kits.getInstance().removeKit(kitname);
			else
				gui.open(player);

		}, (AbstractGUI aGUI, Player player1) -> {

		}, null);
	}
}
