/*
 * Base for the plug-in's tests. Its helpers act as Steve by typing commands, chatting, clicking
 * and holding items. They read back his newest message, his open top inventory, the GUI the
 * plug-in tracks for him, and item names and lore with colour codes stripped.
 */
package com.EvreLor;

import com.EvreLor.GUISystem.AbstractGUI;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.ClickType;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.io.TempDir;

/**
 * Enables MenuAPI from its plugin.yml on the stand-in server in a new folder, with Steve, an
 * operator, online; a recorder listens to every event, as another plug-in would.
 */
public abstract class PluginTest {
    /**
     * JUnit gives each test a new empty directory, so every server's plugins folder and
     * messages.yml start fresh.
     */
    @TempDir
    protected File folder;
    protected Server server;
    protected Player steve;
    protected MenuAPI plugin;
    protected final Recorder events = new Recorder();

    @BeforeEach
    void enable() throws Exception {
        // The Server constructor also installs itself as the Bukkit singleton, so static Bukkit
        // calls made while enabling reach this server.
        server = new Server(folder);
        // Steve joins before the plug-in loads, so he is online during onEnable and receives the
        // enable message that tests read with last().
        steve = server.join("Steve", true);
        plugin = (MenuAPI) server.loadPlugin();
        // The recorder is registered after enabling, so events fired inside onEnable never reach
        // its list.
        server.getPluginManager().registerEvents(events, plugin);
    }

    /** Steve types a command line, without its slash. */
    protected void type(String line) {
        server.dispatchCommand(steve, line);
    }

    /** Steve chats, and the server runs the tick after it. */
    protected void say(String message) {
        server.chat(steve, message);
        server.tick();
    }

    protected static String last(CommandSender sender) {
        List<String> messages = sender.getMessages();
        // Gives the newest message without § colour codes, or null when none has arrived; after
        // "§aHi" and then "§cBye" it gives "Bye".
        return messages.isEmpty() ? null : ChatColor.stripColor(messages.get(messages.size() - 1));
    }

    protected String last() {
        return last(steve);
    }

    protected void click(int slot, ClickType clickType) {
        steve.click(false, slot, clickType);
    }

    protected Inventory top() {
        return steve.getOpenInventory().getTopInventory();
    }

    protected AbstractGUI gui() {
        return plugin.getGuiListener().getHandlerList().get(steve.getUniqueId());
    }

    protected ItemStack hold(Material material, int amount) {
        ItemStack itemStack = new ItemStack(material, amount);
        steve.getInventory().setItem(0, itemStack);
        return itemStack;
    }

    protected static String name(ItemStack itemStack) {
        return ChatColor.stripColor(itemStack.getItemMeta().getDisplayName());
    }

    protected static String lore(ItemStack itemStack) {
        // Lore lines are joined with "|" before stripping, so lines "§7a" and "§7b" read "a|b";
        // the item must have lore.
        return ChatColor.stripColor(String.join("|", itemStack.getItemMeta().getLore()));
    }

    public static class Recorder implements Listener {
        public final List<Event> events = new ArrayList<>();
        public Predicate<Event> cancel = event -> false;

        @EventHandler
        public void on(Event event) {
            events.add(event);
            if (event instanceof Cancellable cancellable && cancel.test(event))
                cancellable.setCancelled(true);
        }

        public <E> List<E> of(Class<E> type) {
            // Keeps recording order and returns an unmodifiable list, for example only the
            // AsyncPlayerChatEvent instances.
            return events.stream().filter(type::isInstance).map(type::cast).toList();
        }
    }
}
