/*
 * Binds a clickable GUI to one player, fixed at construction and returned through
 * iPlayerDependent.
 */
package com.EvreLor.GUISystem;

import org.bukkit.entity.Player;

public abstract class PlayerClickableGUI extends ClickableGUI implements iPlayerDependent {
    private final Player player;
    public PlayerClickableGUI(Player player, String title, int rows) {
        // Leaves setting up the inventory to the subclass.
        this(player,title,rows,false);
    }
    public PlayerClickableGUI(Player player, String title, int rows, boolean setup) {
        super(title,rows,setup);
        // Assigned only after super returns, so getPlayer gives null to any code the ClickableGUI
        // constructor runs.
        this.player = player;
    }

    @Override
    public Player getPlayer() {
        return player;
    }


}
