/*
 * Asks the player to confirm saving a kit. On YES, Kits.addKit receives the id and the amounts map
 * as it is at that moment, so it stores whatever counts the creator holds. The second constructor
 * takes the id and map from a KitCreatorGUI and uses that menu as the back page.
 */
package com.EvreLor.GUISystem.Kits;

import com.EvreLor.Configs.Kits;
import com.EvreLor.GUISystem.AbstractGUI;
import com.EvreLor.GUISystem.AreYouSureGUI;
import com.EvreLor.GUISystem.iPage;

import java.util.Map;

import org.bukkit.entity.Player;

/**
 * The prompt that will be called if someone saves the kit onto the config.
 */
public class KitSavePrompt extends AreYouSureGUI {

	public KitSavePrompt(Player player, String kit, Map<String, Integer> amounts, iPage backPage) {
		super(player, "Are you sure you would like to save this kit with Id '" + kit + "'?", (event, response) -> {
			if (response == ResponseType.YES)
				Kits.getInstance().addKit(kit, amounts);
		}, (AbstractGUI abstractGUI, Player viewer) -> {

		}, backPage);
	}

	public KitSavePrompt(Player player, KitCreatorGUI gui) {
		this(player, gui.kitId, gui.amounts, gui);
	}

}
