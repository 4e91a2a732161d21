/*
 * Drives MessageService directly. Enabling writes messages.yml to the data folder. Single messages
 * and multi-line entries pass through the caller's replacement function and arrive as coloured
 * chat lines. A broadcast reaches only players that the predicate accepts.
 */
package com.EvreLor.MessageSystem;

import static org.junit.jupiter.api.Assertions.*;

import com.EvreLor.PluginTest;

import java.io.File;
import java.util.List;

import org.bukkit.entity.Player;
import org.bukkit.permissions.ServerOperator;
import org.junit.jupiter.api.Test;

class MessageServiceTest extends PluginTest {
    @Test
    void sendsPathsAndListsAndBroadcastsToWhomTheFilterPasses() {
        assertTrue(new File(plugin.getDataFolder(), "messages.yml").exists());
        MessageService messageService = plugin.getMessageService();
        messageService.sendMessage(steve, s -> s.replace("%load_status%", "&cDOWN"), MenuAPIMessageType.Message.PLUGIN_LOAD);
        assertEquals("MenuAPI has been DOWN", last());

        steve.getMessages().clear();
        messageService.sendMessage(steve, s -> s.replace("%skill%", "Mining"), MenuAPIMessageType.MessageListInfo.SKILL_DISPLAY);
        assertEquals(List.of("§e§lSkills", "§7Mining"), steve.getMessages());

        Player alex = server.join("Alex", false);
        // Alex joined without op, so the isOp filter lets only Steve receive the message.
        messageService.broadcast(null, ServerOperator::isOp, MenuAPIMessageType.Message.NO_PERM);
        assertEquals("You do not have permission to do that!", last());
        assertEquals(List.of(), alex.getMessages());
    }
}
