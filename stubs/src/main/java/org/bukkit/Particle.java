/* Stand-in for the Bukkit/Spigot server API (no registry serves it): only what MenuAPI, its start and its tests call. */
package org.bukkit;

public enum Particle {
    FLAME
}
