/*
 * Builds chat components from a coloured message with optional hover text and click action, and
 * sends them to command senders. The static methods build a fresh array on each call. An instance
 * builds its array once in the constructor and reuses it for every later send or broadcast.
 * Broadcasts pick online players through an optional filter and pass them to the same send loop.
 */
package com.EvreLor.Utilities;

import com.EvreLor.Utils;

import java.util.List;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import net.md_5.bungee.api.chat.BaseComponent;
import net.md_5.bungee.api.chat.ClickEvent;
import net.md_5.bungee.api.chat.ComponentBuilder;
import net.md_5.bungee.api.chat.HoverEvent;
import net.md_5.bungee.api.chat.hover.content.Text;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class ChatToolTipsBuilder
{
	BaseComponent[] textComponents;
	public ChatToolTipsBuilder(String message, List<String> hoverLore, ClickEvent.Action action, String onClickCommand)
	{
		textComponents = init(message,hoverLore,action,onClickCommand);
	}
	static BaseComponent[] init(String message, List<String> hoverLore, ClickEvent.Action action, String onClickCommand)
	{
		// The hover and click events are set on this one component, so they apply to the whole
		// message.
		ComponentBuilder componentBuilder = new ComponentBuilder(Utils.color(message));
		if(hoverLore != null && hoverLore.size() > 0)
			componentBuilder.event(new HoverEvent(HoverEvent.Action.SHOW_TEXT, hoverLore.stream().map(m->new Text(Utils.color(m) + "\n")).collect(Collectors.toList())));
		if(action != null && onClickCommand != null)
			componentBuilder.event(new ClickEvent(action, onClickCommand));
		return componentBuilder.create();
	}
	static void send(BaseComponent[] baseComponents, CommandSender... players)
	{
		// A null or empty recipient list sends nothing, and null entries are skipped one by one.
		if(players == null || players.length == 0)
			return;
		for(CommandSender player : players)
		{
			if(player != null)
				player.spigot().sendMessage(baseComponents);
		}
	}
	public static void sendMessage(String message, List<String> hoverLore, ClickEvent.Action action, String onClickCommand, CommandSender... players)
	{
		send(init(message,hoverLore,action,onClickCommand),players);
	}
	public static void broadcast(String message, List<String> hoverLore, ClickEvent.Action action, String onClickCommand, Predicate<CommandSender> playerFilter)
	{
		sendMessage(message,hoverLore,action,onClickCommand,getPlayers(playerFilter));
	}
	static Player[] getPlayers(Predicate<CommandSender> playerFilter)
	{
		// A null filter means every online player. The Player array is accepted where
		// CommandSender varargs are expected.
		return playerFilter != null ? Bukkit.getOnlinePlayers().stream().filter(playerFilter).toArray(Player[]::new) : 
				Bukkit.getOnlinePlayers().toArray(Player[]::new);
	}
	public void broadcast(Predicate<CommandSender> playerFilter)
	{
		sendMessage(getPlayers(playerFilter));
	}
	public void sendMessage(CommandSender... players)
	{
		send(textComponents,players);
	}
}
