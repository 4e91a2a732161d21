/* Stand-in for the Bukkit/Spigot server API (no registry serves it): only what MenuAPI, its start and its tests call. */
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.md_5.bungee.api.chat.BaseComponent;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.event.inventory.ClickType;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;

public class Player extends HumanEntity implements CommandSender {
    private final Server server;
    private final String name;
    private final List<String> messages = new ArrayList<>();
    /** Each component message received, as sent. */
    public final List<BaseComponent[]> components = new ArrayList<>();
    private boolean op;

    public Player(Server server, String name, UUID uniqueId, Location location) {
        super(uniqueId, location);
        this.server = server;
        this.name = name;
    }

    @Override
    public void sendMessage(String message) {
        messages.add(message);
        server.print(name, message);
    }

    @Override
    public List<String> getMessages() {
        return messages;
    }

    @Override
    public Spigot spigot() {
        return new Spigot(this) {
            @Override
            public void sendMessage(BaseComponent... message) {
                components.add(message);
                super.sendMessage(message);
            }
        };
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public boolean hasPermission(String permission) {
        // Only op decides here, where Bukkit also grants non-operators every permission whose
        // default is true.
        return op;
    }

    @Override
    public boolean isOp() {
        return op;
    }

    @Override
    public void setOp(boolean op) {
        this.op = op;
    }

    /** The player clicks a slot of the open inventory, or of its own with own set (36-39 armor). */
    public InventoryClickEvent click(boolean own, int slot, ClickType click) {
        Inventory clicked = own ? getInventory() : getOpenInventory().getTopInventory();
        InventoryClickEvent event = new InventoryClickEvent(getOpenInventory(), clicked, slot, click);
        Bukkit.getPluginManager().callEvent(event);
        return event;
    }
}
