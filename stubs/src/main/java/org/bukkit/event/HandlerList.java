/* Stand-in for the Bukkit/Spigot server API (no registry serves it): only what MenuAPI, its start and its tests call. */
package org.bukkit.event;

/** Only named here: the plugin manager hands each event to the handlers whose parameter type accepts it. */
public class HandlerList {
}
