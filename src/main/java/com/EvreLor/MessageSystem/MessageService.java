package com.EvreLor.MessageSystem;

import com.EvreLor.Config;
import com.EvreLor.Utils;

import java.util.Arrays;
import java.util.List;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.java.JavaPlugin;

public class MessageService extends Config {

	final iMessageHook messageHook;

	/**
	 * Both file names get ".yml" appended when it is missing, so "messages" and "messages.yml"
	 * refer to the same file.
	 */
	public MessageService(JavaPlugin plugin, iMessageHook messageHook, String customFileName, String defFileName) {
		super(plugin, plugin.getDataFolder(), customFileName.endsWith(".yml") ? customFileName : customFileName + ".yml",
				defFileName.endsWith(".yml") ? defFileName : defFileName + ".yml");

		this.messageHook = messageHook;
	}

	/**
	 * Creates a new Message Service using the given JavaPlugin and resource.
	 * 
	 * @param plugin
	 *            - The plugin that is using the messageservice
	 * @param resource
	 *            - The resource that the config is located at
	 */
	public MessageService(JavaPlugin plugin, iMessageHook messageHook, String resource) {
		super(plugin, plugin.getDataFolder(), resource.endsWith(".yml") ? resource : resource + ".yml");

		this.messageHook = messageHook;
	}

	/**
	 * Sends the given CommandSender the given message path(s). Nothing is sent
	 * when the target or the hook is null.
	 * 
	 * @param messageHook
	 *            - The plugin using the MessageService
	 * @param target
	 *            - The target recieving this message
	 * @param replaceable
	 *            - The text that will be replaced
	 * @param messages
	 *            - The messages to be sent
	 */
	public void sendMessage(iMessageHook messageHook, CommandSender target, Function<String, String> replaceable,
			iMessagePath... messages) {
		// Each path is looked up in this service's config, except list paths, which are read
		// through the hook's own MessageService.
		if (target == null || messageHook == null)
			return;
		for (iMessagePath message : messages) {
			// List paths are checked first, so a type that implements both interfaces is sent as a
			// list.
			if (message instanceof iMessageListInfo) {
				sendMessage(target, replaceable,
						messageHook.getMessageService().getStringList(message.getPath()));
				continue;
			}

			// A missing path yields an empty string, so an empty line is still sent.
			String result = this.getString(message.getPath(), "");
			target.sendMessage(Utils.color(replaceable != null ? replaceable.apply(result) : result));
		}
	}

	/**
	 * Sends the given command sender the given message
	 * 
	 * @param target
	 *            - The target recieving the message
	 * @param format
	 *            - The format used on this message
	 * @param messages
	 *            - The messages to be sent out
	 */
	public void sendMessage(CommandSender target, Function<String, String> format, String... messages) {
		// The format is applied to each line before colouring. A null format sends the lines
		// unchanged.
		target.sendMessage(Utils.color(format != null ? Arrays.stream(messages).map(format).collect(Collectors.toList())
				: Arrays.asList(messages)).toArray(new String[messages.length]));
	}

	/**
	 * Sends the give list of messages to the command sender.
	 * 
	 * @param target
	 *            - The target recieving the message
	 * @param format
	 *            - The format used on this message
	 * @param messages
	 *            - The messages to be sent out
	 */
	public void sendMessage(CommandSender target, Function<String, String> format, List<String> messages) {
		// Same as the varargs form, but takes a list, such as one read from config.
		target.sendMessage(Utils.color(format != null ? messages.stream().map(format).collect(Collectors.toList())
				: messages).toArray(new String[messages.size()]));
	}

	/**
	 * Broadcasts the given message with indexes to the everyone
	 * 
	 * @param format
	 *            - The format used on this message
	 * @param toPass
	 *            - The requierement to meet to have this person broadcasted to.
	 * @param messages
	 *            - The messages to be sent out
	 */
	public void broadcast(iMessageHook messageHook, Function<String, String> format, Predicate<CommandSender> toPass,
			iMessagePath... messages) {
		(toPass == null ? Bukkit.getOnlinePlayers().stream() : Bukkit.getOnlinePlayers().stream().filter(toPass))
				.forEach((target) -> {
					sendMessage(messageHook, target, format, messages);
				});
	}

	/**
	 * Broadcasts the given message to everyone
	 * 
	 * @param format
	 *            - The format used on this message
	 * @param toPass
	 *            - The requierement to meet to have this person broadcasted to.
	 * @param messages
	 *            - The messages to be sent out
	 */
	public void broadcast(Function<String, String> format, Predicate<CommandSender> toPass, String... messages) {
		(toPass == null ? Bukkit.getOnlinePlayers().stream() : Bukkit.getOnlinePlayers().stream().filter(toPass))
				.forEach((target) -> {
					sendMessage(target, format, messages);
				});
	}

	/**
	 * Broadcasts the given message with indexes to the everyone
	 * 
	 * @param format
	 *            - The format used on this message
	 * @param toPass
	 *            - The requierement to meet to have this person broadcasted to.
	 * @param messages
	 *            - The messages to be sent out
	 */
	public void broadcast(Function<String, String> format, Predicate<CommandSender> toPass,
			iMessagePath... messages) {
		// Uses the hook given at construction.
		broadcast(this.messageHook, format, toPass, messages);
	}

	/**
	 * Sends the given CommandSender the given message path
	 * 
	 * @param target
	 *            - The target recieving this message
	 * @param format
	 *            - The text that will be replaced
	 * @param messages
	 *            - The messages to be sent
	 */
	public void sendMessage(CommandSender target, Function<String, String> format, iMessagePath... messages) {
		sendMessage(this.messageHook, target, format, messages);
	}

}
