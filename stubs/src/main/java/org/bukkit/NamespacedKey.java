/* Stand-in for the Bukkit/Spigot server API (no registry serves it): only what MenuAPI, its start and its tests call. */
package org.bukkit;

public record NamespacedKey(String namespace, String key) {
    public static NamespacedKey minecraft(String key) {
        return new NamespacedKey("minecraft", key);
    }

    /**
     * Unlike Bukkit, invalid keys still parse.
     */
    public static NamespacedKey fromString(String string) {
        String[] parts = string.split(":", 2);
        return parts.length == 2 ? new NamespacedKey(parts[0], parts[1]) : minecraft(string);
    }

    public String getKey() {
        return key;
    }

    @Override
    public String toString() {
        return namespace + ":" + key;
    }
}
