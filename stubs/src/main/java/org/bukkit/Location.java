/* Stand-in for the Bukkit/Spigot server API (no registry serves it): only what MenuAPI, its start and its tests call. */
package org.bukkit;

public record Location(World world, double x, double y, double z) {
    public World getWorld() {
        return world;
    }
}
