/* Stand-in for the Bukkit/Spigot server API (no registry serves it): only what MenuAPI, its start and its tests call. */
package org.bukkit.command;

import java.util.List;

import net.md_5.bungee.api.chat.BaseComponent;

import org.bukkit.permissions.ServerOperator;

public interface CommandSender extends ServerOperator {
    void sendMessage(String message);

    default void sendMessage(String... messages) {
        for (String message : messages)
            sendMessage(message);
    }

    String getName();

    /** An operator has every permission; others only those given. */
    boolean hasPermission(String permission);

    /** What this sender has received: each message, and each component message as its text. */
    List<String> getMessages();

    default Spigot spigot() {
        return new Spigot(this);
    }

    class Spigot {
        private final CommandSender sender;

        public Spigot(CommandSender sender) {
            this.sender = sender;
        }

        /**
         * Sends the components as legacy text, where Bukkit's base Spigot class throws
         * UnsupportedOperationException.
         */
        public void sendMessage(BaseComponent... components) {
            sender.sendMessage(BaseComponent.toLegacyText(components));
        }
    }
}
