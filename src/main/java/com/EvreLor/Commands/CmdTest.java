/*
 * Staff-player command for heads. With no arguments it opens the head menu and prints usage; with
 * an argument it gives the player a head item built from that argument.
 */
package com.EvreLor.Commands;

import com.EvreLor.GUISystem.HeadMenu;
import com.EvreLor.ItemAdder;
import com.EvreLor.Utilities.impl.HeadUtils;
import com.EvreLor.Utils;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CmdTest implements CommandExecutor {

    @Override
    public boolean onCommand(CommandSender commandSender, Command command, String label, String[] args) {
        if(!(commandSender instanceof Player) || !commandSender.hasPermission("staff.admin")){
            commandSender.sendMessage(Utils.color("&cYou cannot use this command!"));
            return true;
        }

        Player player = (Player) commandSender;
        if(args.length < 1){
            // The menu opens and the usage message is still sent on this no-argument path.
            new HeadMenu(player, null).open(player);
            commandSender.sendMessage(Utils.color("&cUsage: /loadHead <url>"));
            return true;
        }

        // Only the first argument is used and passed unchanged to getItemHead; any further
        // arguments are ignored.
        ItemAdder.addItem(player, HeadUtils.getItemHead(args[0]));
        player.sendMessage(Utils.color("&aYou have successfully loaded a head up from url '" + args[0] + "'"));
        return true;
    }
}
