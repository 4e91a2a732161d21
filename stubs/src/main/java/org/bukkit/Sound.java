/* Stand-in for the Bukkit/Spigot server API (no registry serves it): only what MenuAPI, its start and its tests call. */
package org.bukkit;

public enum Sound {
    UI_BUTTON_CLICK, BLOCK_NOTE_BLOCK_PLING, ENTITY_EXPERIENCE_ORB_PICKUP
}
