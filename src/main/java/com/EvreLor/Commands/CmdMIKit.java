/*
 * Handles the mikit command: staff give a named kit to an online player, who is the sender when no
 * player name is supplied. Tab completion suggests kit keys for the first argument.
 */
package com.EvreLor.Commands;

import com.EvreLor.Configs.Kits;
import com.EvreLor.Utils;

import java.util.List;
import java.util.stream.Collectors;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabCompleter;
import org.bukkit.entity.Player;

public class CmdMIKit implements CommandExecutor, TabCompleter {

    @Override
    public boolean onCommand(CommandSender commandSender, Command command, String label, String[] args) {
        if(!commandSender.hasPermission("staff.admin")){
            commandSender.sendMessage(Utils.color("&cYou do not have permission to use this command!"));
            return true;
        }

        if(args.length < 1){
            commandSender.sendMessage(Utils.color("&eUsage: /mikit <kit> [player]"));
            return true;
        }

        // The second argument picks an online player by name. Without it the sender is used if it
        // is a player; console without a name gets null and the "not online" message.
        Player player = args.length > 1 ? Bukkit.getPlayer(args[1]) : commandSender instanceof Player ? (Player) commandSender : null;
        if(player == null){
            commandSender.sendMessage(Utils.color("&cUser is not online!"));
            return true;
        }

        // The kit name is lowercased, matching the lowercased ids used by the kit creator command.
        Kits.getInstance().giveKit(args[0].toLowerCase(), player);
        return true;
    }

    @Override
    public List<String> onTabComplete(CommandSender commandSender, Command command, String label, String[] args) {
        // Returns null after the first argument, so Bukkit suggests online player names for the
        // player argument.
        return args.length == 1 ? Kits.getInstance().getKitKeys().stream().filter(kit -> kit.toLowerCase().startsWith(args[0].toLowerCase())).collect(Collectors.toList()) : null;
    }
}
