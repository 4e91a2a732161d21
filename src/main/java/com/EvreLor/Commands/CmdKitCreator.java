/*
 * Handles the kitcreator command: a staff player gives a kit id and the kit creator GUI opens for
 * it. Tab completion suggests existing kit keys for that id.
 */
package com.EvreLor.Commands;

import com.EvreLor.Configs.Kits;
import com.EvreLor.GUISystem.Kits.KitCreatorGUI;
import com.EvreLor.Utils;

import java.util.List;
import java.util.stream.Collectors;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabCompleter;
import org.bukkit.entity.Player;

public class CmdKitCreator implements CommandExecutor, TabCompleter {

    @Override
    public boolean onCommand(CommandSender commandSender, Command command, String label, String[] args) {
        // Console senders are refused with the same message as players who lack permission.
        if(!commandSender.hasPermission("staff.admin")
                || !(commandSender instanceof Player)){
            commandSender.sendMessage(Utils.color("&cYou do not have permission to use this command!"));
            return true;
        }

        Player player = (Player) commandSender;
        if(args.length < 1){
            commandSender.sendMessage(Utils.color("&cUsage: /kitcreator <id>"));
            return true;
        }

        // The id is lowercased before reaching the GUI, so "PvP" and "pvp" open the same kit.
        new KitCreatorGUI(player, args[0].toLowerCase(), null).open(player);
        return true;
    }

    @Override
    public List<String> onTabComplete(CommandSender commandSender, Command command, String label, String[] args) {
        // Only the first argument is completed, using a case-insensitive prefix match against kit
        // keys.
        return args.length == 1 ? Kits.getInstance().getKitKeys().stream().filter(kit -> kit.toLowerCase().startsWith(args[0].toLowerCase())).collect(Collectors.toList()) : null;
    }
}
