/*
 * Asks to confirm deleting the saved item with the given id. YES saves null under that id in
 * SaveItemConfig, and every response then refreshes the selection GUI that was passed in.
 */
package com.EvreLor.GUISystem;

import com.EvreLor.Configs.SaveItemConfig;

import org.bukkit.entity.Player;

public class MyItemRemovePrompt extends AreYouSureGUI {
    public MyItemRemovePrompt(Player player, String id, MyItemSelectionGUI myItemSelectionGUI) {
        super(player, "MI Remove Item Id = '" + id + "'",
                (e, responseType) -> {
            if(responseType == ResponseType.YES) {
                SaveItemConfig.getInstance().saveItem(id,null);
            }
            myItemSelectionGUI.update();
        },
                (gui, viewer) -> {

                }, myItemSelectionGUI);
    }
}
