/*
 * Routes Bukkit inventory, chat and custom GUI events to the GUI each player has open, tracked in
 * a map from player UUID to AbstractGUI. A GUISuccessOpenEvent adds the entry, clicks and closes
 * read it, and AbstractGUI removes it through getHandlerList. Chat from a player with pending chat
 * responders is handed to those responders on the main thread. Opening a GUI is refused while such
 * input is still owed. The constructor registers the listener with the plugin itself.
 */
package com.EvreLor.EventListeners;

import com.EvreLor.ChatMessageResponseSystem.ChatMessageResponderHandlerList;
import com.EvreLor.Events.GUIOpenEvent;
import com.EvreLor.Events.GUISuccessOpenEvent;
import com.EvreLor.GUISystem.AbstractGUI;
import com.EvreLor.GUISystem.ClickableGUI;
import com.EvreLor.Utils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;

public class GUIListener implements Listener {
    /**
     * Player UUID to the GUI they have open; filled by onGUIOpen and emptied by
     * AbstractGUI.removeEntry through getHandlerList.
     */
    private final Map<UUID, AbstractGUI> handlerList;

    public Map<UUID, AbstractGUI> getHandlerList() {
        return handlerList;
    }

    public GUIListener(JavaPlugin javaPlugin) {
        handlerList = new HashMap<>();
        javaPlugin.getServer().getPluginManager().registerEvents(this, javaPlugin);
        this.javaPlugin = javaPlugin;
    }

    /**
     * A non-forced close keeps the map entry; player.closeInventory then fires
     * InventoryCloseEvent, which reaches onInvClose and the GUI's own close handling.
     */
    public void onDisable(){
        Bukkit.getOnlinePlayers().forEach(player -> {
            AbstractGUI abstractGUI = getHandlerList().get(player.getUniqueId());
            if (abstractGUI != null)
                abstractGUI.close(player, false);
        });
    }

    @EventHandler
    public void onChat(AsyncPlayerChatEvent asyncPlayerChatEvent){
        // A null list means the player has no responder entry, so the chat message passes through
        // untouched.
        List<ChatMessageResponderHandlerList.ChatMessageResponder> chatMessageResponderList = chatMessageResponderHandlerList.getChatMessageResponders().get(asyncPlayerChatEvent.getPlayer().getUniqueId());
        if (chatMessageResponderList != null){
            // Chat is cancelled only while at least one responder waits; an empty list leaves the
            // message visible.
            asyncPlayerChatEvent.setCancelled(chatMessageResponderList.size() > 0);
            // The chat event is asynchronous, so responders run in a main-thread task; each
            // responder returning true is removed, and the others stay for the next message.
            bukkitScheduler.runTask(javaPlugin, () -> {
                chatMessageResponderList.removeIf(chatMessageResponder -> chatMessageResponder.run(asyncPlayerChatEvent.getPlayer(), asyncPlayerChatEvent.getMessage()));
            });
        }
    }

    JavaPlugin javaPlugin;
    BukkitScheduler bukkitScheduler = Bukkit.getScheduler();
    ChatMessageResponderHandlerList chatMessageResponderHandlerList = ChatMessageResponderHandlerList.getInstance();

    @EventHandler
    public void onGUIOpenEvent(GUIOpenEvent guiOpenEvent){
        Player player = guiOpenEvent.getPlayer();
        // A player with waiting responders can open a GUI only when isGUIOpenable allows it.
        List<ChatMessageResponderHandlerList.ChatMessageResponder> chatMessageResponderList = chatMessageResponderHandlerList.getorAdd(player);
        if (chatMessageResponderList.size() > 0 && !chatMessageResponderHandlerList.isGUIOpenable(player))
            guiOpenEvent.setCancelled(true);

        // The event's cancel flag is read, so the message also appears when another listener
        // cancelled the open.
        if (guiOpenEvent.isCancelled()){
            player.sendMessage(Utils.color("&c&lERROR: &7You cannot open a GUI while server requires input! Type 'cancel' to exit this chat input requirement."));
        }
    }

    @EventHandler
    public void onInvClose(InventoryCloseEvent e){
        // Closing an inventory while the player has no map entry does nothing.
        AbstractGUI abstractGUI = handlerList.get(e.getPlayer().getUniqueId());
        if (abstractGUI != null){
             abstractGUI.onInvClose(e);
        }
    }

    @EventHandler
    public void onInvClick(InventoryClickEvent e){
        AbstractGUI abstractGUI = handlerList.get(e.getWhoClicked().getUniqueId());
        // A ClickableGUI handles its own clicks; any other tracked GUI only cancels the click when
        // allowToMoveItems is false.
        if (abstractGUI instanceof ClickableGUI clickableGUI)
            clickableGUI.onInvClick(e);
        else if (abstractGUI != null){
            e.setCancelled(!abstractGUI.allowToMoveItems());
        }
    }

    @EventHandler
    public void onGUIOpen(GUISuccessOpenEvent e){
        // Overwrites any earlier entry, so only the latest GUI opened for a player receives its
        // clicks and closes.
        handlerList.put(e.getPlayer().getUniqueId(), e.getAbstractGUI());
    }

}
