/*
 * Handles the staff-only menuitem command. It can save the held item under a config path, give a
 * saved item to a player (optionally multiplied, or with a quality passed through an event),
 * remove a path, reload the config, or open a selection GUI. The constructor binds this object as
 * executor for "menuitem" and creates the SaveItemConfig that every subcommand and tab completion
 * reads. Reload swaps that field for a new instance.
 */
package com.EvreLor.Commands;

import com.EvreLor.BukkitEventCaller;
import com.EvreLor.Configs.SaveItemConfig;
import com.EvreLor.Events.PlayerGivenQualityAddItem;
import com.EvreLor.GUISystem.MyItemSelectionGUI;
import com.EvreLor.ItemAdder;
import com.EvreLor.Utils;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabCompleter;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;

public class CmdItemManager implements CommandExecutor, TabCompleter {
    public CmdItemManager(JavaPlugin javaPlugin) {
        this.javaPlugin = javaPlugin;
        javaPlugin.getCommand("menuitem").setExecutor(this);
        saveItemConfig = new SaveItemConfig(javaPlugin);
    }

    /**
     * Replaced by the reload subcommand; onTabComplete always reads the current instance.
     */
    SaveItemConfig saveItemConfig;
    JavaPlugin javaPlugin;

    @Override
    public boolean onCommand(CommandSender commandSender, Command command, String label, String[] args) {
        if (!commandSender.hasPermission("staff.admin")) {
            commandSender.sendMessage(Utils.color("&cYou do not have access to this command!"));
            return true;
        }

        if (args.length < 1) {
            commandSender.sendMessage(Utils.color("&cUsage: /[menuitem/mi] [save/load/remove/reload/selector] {path}"));
            return true;
        }

        // Null for console senders; selector and save refuse them, and load from console needs a
        // named target.
        Player player = commandSender instanceof Player ? (Player) commandSender : null;

        switch(args[0].toLowerCase())
        {
            case "selector":
                if(player == null){
                    commandSender.sendMessage(Utils.color("&cYou cannot execute that in the console!"));
                    return true;
                }
                new MyItemSelectionGUI(player).open(player);
                break;
            case "save":
                if(player == null){
                    commandSender.sendMessage(Utils.color("&c&lERROR: &7You cannot use this function in console!"));
                    return true;
                }

                if(args.length < 2){
                    commandSender.sendMessage(Utils.color("&cUsage: /[menuitem/mi] [save/load/remove/reload] {path}"));
                    return true;
                }

                String option = args[1];
                ItemStack itemStack = player.getInventory().getItemInMainHand();
                if(itemStack == null || itemStack.getType() == Material.AIR){
                    commandSender.sendMessage(Utils.color("&cYou cannot save air!"));
                    return true;
                }

                // An existing path blocks overwriting; the user must remove it first.
                if(saveItemConfig.loadItem(option) != null){
                    commandSender.sendMessage(Utils.color("&cPath already exists! Use /mi remove " + option + " to remove it"));
                    return true;
                }

                saveItemConfig.saveItem(option, itemStack);
                commandSender.sendMessage(Utils.color("&aYou have successfully saved this item to path '" + option + "'"));
                break;
            case "load":
                if(args.length < 2){
                    commandSender.sendMessage(Utils.color("&cUsage: /[menuitem/mi] [save/load/remove/reload] {path} <player> <amount> [qualityData]"));
                    return true;
                }

                // The third argument names the target. Without it the target is the sender, which
                // is null for console and leads to the "not online" message.
                Player target = (args.length >= 3 ? Bukkit.getPlayer(args[2]) : player);
                if(target == null){
                    commandSender.sendMessage(Utils.color("&cUser is not online!"));
                    return true;
                }



                String path = args[1];
                itemStack = saveItemConfig.loadItem(path);
                if(itemStack == null || itemStack.getType() == Material.AIR){
                    commandSender.sendMessage(Utils.color("&cThere is no existing path"));
                    return true;
                }

                try {
                    // Works on a clone, so setAmount does not change the stack that loadItem
                    // returned.
                    ItemStack is = itemStack.clone();
                    // The stored amount is multiplied by the fourth argument. For example, a saved
                    // stack of 16 with argument "3" gives 48. A non-numeric argument throws
                    // NumberFormatException, which the catch below reports.
                    is.setAmount(is.getAmount() * (args.length >= 4 ? Integer.parseInt(args[3]) : 1));
                    // Only with five or more arguments is the quality (fifth argument) used, and
                    // then the item is passed through an event instead of added directly.
                    if(args.length < 5)
                    {
                        ItemAdder.addItem(target, is);
                        commandSender.sendMessage(Utils.color("&aYou have successfully loaded an item from path '" + path + "'"));
                    }else{
                        // Quality is parsed only in this branch, so a bad fifth argument also ends
                        // in the integer error message.
                        int quality = Integer.parseInt(args[4]);
                        BukkitEventCaller.callEvent(new PlayerGivenQualityAddItem(target, is, quality));
                        commandSender.sendMessage(Utils.color("&aYou have successfully loaded an item from path '" + path + "' with Item Quality " + quality + "%"));
                        // Returns here rather than breaking; the result is the same true.
                        return true;
                    }

                } catch(Exception ignored){
                    // Any exception thrown in the try block, not only a parse failure, produces
                    // this message.
                    commandSender.sendMessage(Utils.color("&cPlease provide a valid integer input for amount to supply"));
                }
                break;
            case "remove":
                if(args.length < 2){
                    commandSender.sendMessage(Utils.color("&cUsage: /[menuitem/mi] [save/load/remove/reload] {path}"));
                    return true;
                }
                // Removal works by saving null under the path. It reuses the option variable
                // declared in the save case, which shares the switch scope.
                saveItemConfig.saveItem((option = args[1]), null);
                commandSender.sendMessage(Utils.color("&aYou have successfully removed an item from path '" + option + "'"));
                break;
            case "reload":
                // Builds a fresh SaveItemConfig from the plugin and drops the old instance.
                saveItemConfig = new SaveItemConfig(javaPlugin);
                commandSender.sendMessage(Utils.color("&aYou have successfully reloaded the config!"));
                break;
            default:
                commandSender.sendMessage(Utils.color("&cUsage: /[menuitem/mi] [save/load/remove/reload] {path}"));

        }

        return true;
    }

    /**
     * Subcommand names offered for the first argument.
     */
    List<String> optionTasks = Arrays.asList("save", "load", "remove", "reload", "selector");
    @Override
    public List<String> onTabComplete(CommandSender commandSender, Command command, String label, String[] args) {
        // Returning null lets Bukkit fall back to its default completion of online player names.
        List<String> result = null;
        if(args.length == 1)
            result = optionTasks.stream().filter(option -> option.startsWith(args[0].toLowerCase())).collect(Collectors.toList());
        else if(args.length == 2)
            if(args[0].equalsIgnoreCase("load") || args[0].equalsIgnoreCase("remove"))
                result = saveItemConfig.getKeys(false).stream().filter(option -> option.startsWith(args[1])).collect(Collectors.toList());

        return result;
    }
}
