package com.EvreLor.GUISystem;

import org.bukkit.entity.Player;

/**
 * Plain GUI bound to a single player; its inventory is never set up in the constructor.
 */
public abstract class PlayerGUI extends AbstractGUI implements iPlayerDependent {
    private final Player player;
    public PlayerGUI(Player player, String title, int rows) {
        super(title,rows,false);
        this.player = player;
    }

    @Override
    public Player getPlayer() {
        return player;
    }


}
