/* The start: a console of the stand-in server (the host). Steve, an operator, joins; the plug-in that
 * plugin.yml on the class path names is loaded and enabled; then each line of standard input is done,
 * and the server runs one tick after it, until the end of input or "quit", which disables the plug-in. */
package org.bukkit.craftbukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.inventory.ClickType;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Unlike the real server's start, which parses named command-line options and runs a full server,
 * this takes an optional folder as its first argument and drives one joined operator from lines on
 * standard input.
 */
public class Main {
    public static void main(String[] args) throws Exception {
        Server server = new Server(new File(args.length > 0 ? args[0] : "run"));
        server.echo = true;
        Player steve = server.join("Steve", true);
        JavaPlugin plugin = server.loadPlugin();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null && !line.trim().equals("quit"); server.tick()) {
            try {
                run(server, steve, line.stripLeading());
            } catch (Exception e) {
                System.out.println("Cannot do '" + line + "': " + e);
            }
        }
        server.disablePlugin(plugin);
    }

    private static void run(Server server, Player steve, String line) {
        String[] words = line.split(" ");
        String rest = line.substring(words[0].length()).stripLeading();
        switch (line.startsWith("/") ? "/" : words[0]) {
            case "" -> {
            }
            case "/" -> server.dispatchCommand(steve, line.substring(1));
            case "console" -> server.dispatchCommand(server.getConsoleSender(), rest.substring(1));
            case "say" -> server.chat(steve, rest);
            case "click" -> {
                boolean own = words[1].equals("own");
                int at = own ? 2 : 1;
                steve.click(own, Integer.parseInt(words[at]), words.length > at + 1 ? ClickType.valueOf(words[at + 1].toUpperCase()) : ClickType.LEFT);
            }
            case "close" -> steve.closeInventory();
            case "hold" -> steve.getInventory().setItem(0, new ItemStack(Material.valueOf(words[1].toUpperCase()), words.length > 2 ? Integer.parseInt(words[2]) : 1));
            case "use" -> server.getPluginManager().callEvent(new PlayerInteractEvent(steve, Action.RIGHT_CLICK_AIR, steve.getInventory().getItemInMainHand()));
            case "tab" -> System.out.println(server.tabComplete(steve, rest.substring(1)));
            case "op", "deop" -> steve.setOp(words[0].equals("op"));
            case "show" -> show(steve.getOpenInventory().getTopInventory());
            case "inv" -> show(steve.getInventory());
            default -> System.out.println("Unknown line. Lines: /<command>, console /<command>, say, click [own] <slot> [type], close, hold <material> [amount], use, tab /<command>, op, deop, show, inv, quit");
        }
    }

    private static void show(Inventory inventory) {
        if (inventory == null) {
            System.out.println("No menu is open.");
            return;
        }
        System.out.println("== " + ChatColor.stripColor(inventory.getTitle()) + " ==");
        for (int slot = 0; slot < inventory.getSize(); slot++) {
            ItemStack item = inventory.getItem(slot);
            if (item == null)
                continue;
            ItemMeta meta = item.getItemMeta();
            String name = meta == null || meta.getDisplayName() == null ? "" : " '" + meta.getDisplayName() + "'";
            String lore = meta == null || !meta.hasLore() ? "" : " " + meta.getLore();
            System.out.println(slot + ": " + item.getType() + " x" + item.getAmount() + ChatColor.stripColor(name + lore));
        }
    }
}
