/*
 * Keeps, for each player UUID, a list of chat responders and a flag for whether a GUI may open,
 * all held in one shared singleton. Callers register responders with addMessageResponders, which
 * also resets the flag to false. A responder removes itself through closeChatInput, which looks up
 * its list in the same singleton. getorAdd creates an empty list on first use, so lookups and
 * removals never meet a missing entry.
 */
package com.EvreLor.ChatMessageResponseSystem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.bukkit.entity.Player;

public class ChatMessageResponderHandlerList {
    private final Map<UUID, List<ChatMessageResponder>> chatMessageResponders = new HashMap<>();
    private final Map<UUID, Boolean> guiOpenableMap = new HashMap<>();

    /**
     * A player with no entry counts as not openable.
     */
    public boolean isGUIOpenable(Player player){
        return guiOpenableMap.getOrDefault(player.getUniqueId(), false);
    }
    public void toggleGUIOpenable(Player player){
        setGUIOpenable(player, !isGUIOpenable(player));
    }
    public void setGUIOpenable(Player player, boolean openable){
        guiOpenableMap.put(player.getUniqueId(), openable);
    }
    public void addMessageResponders(Player player, ChatMessageResponder... chatMessageResponders){
        // Adding responders clears the GUI flag, overriding any earlier toggle or set.
        guiOpenableMap.put(player.getUniqueId(), false);
        getorAdd(player).addAll(Arrays.asList(chatMessageResponders));
    }

    public void removeMessageResponders(Player player, ChatMessageResponder... chatMessageResponders){
        // Removal goes through getorAdd, so removing for an unknown player leaves an empty list in
        // the map.
        getorAdd(player).removeAll(Arrays.asList(chatMessageResponders));
    }
    public Map<UUID, List<ChatMessageResponder>> getChatMessageResponders(){
        // Returns the live field, so changes made by callers change the shared state.
        return chatMessageResponders;
    }
    //Instance & Access
    private static final ChatMessageResponderHandlerList Instance = new ChatMessageResponderHandlerList();
    public static ChatMessageResponderHandlerList getInstance(){return Instance;}
    public List<ChatMessageResponder> getorAdd(Player player){
        List<ChatMessageResponder> list = getChatMessageResponders().get(player.getUniqueId());
        if(list == null){
            // The assignment inside put stores the new list and also keeps it in the local
            // variable to return.
            getChatMessageResponders().put(player.getUniqueId(), list = new ArrayList<>());
        }
        return list;
    }
    public static interface ChatMessageResponder {
        boolean run(Player player, String msg);
        /**
         * Removes this exact responder from the player's list, using equals; a null player does
         * nothing.
         */
        default void closeChatInput(Player player){
            if(player == null) return;
            ChatMessageResponderHandlerList.getInstance().getorAdd(player).remove(this);
        }
    }
}
