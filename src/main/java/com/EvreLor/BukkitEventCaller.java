package com.EvreLor;

import org.bukkit.Bukkit;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;

/**
 * Calls an event through the plugin manager and tells whether it ended cancelled.
 */
public class BukkitEventCaller {
    public static boolean callEvent(Event event) {
        Bukkit.getPluginManager().callEvent(event);
        // An event that cannot be cancelled always gives false, after its handlers have run.
        return event instanceof Cancellable cancellable && cancellable.isCancelled();
    }
}
