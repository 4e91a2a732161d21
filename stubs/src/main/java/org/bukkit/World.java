/* Stand-in for the Bukkit/Spigot server API (no registry serves it): only what MenuAPI, its start and its tests call. */
package org.bukkit;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.inventory.ItemStack;

/** Shows nothing: each effect is printed and kept in shown, in the order it happened. */
public class World {
    public final List<String> shown = new ArrayList<>();

    private void show(String effect) {
        shown.add(effect);
        System.out.println("[world] " + effect);
    }

    public void playSound(Location location, Sound sound, float volume, float pitch) {
        show("sound " + sound + " volume " + volume + " pitch " + pitch);
    }

    public <T> void spawnParticle(Particle particle, Location location, int count, double offsetX, double offsetY, double offsetZ, T data) {
        show("particle " + particle + " x" + count + " data " + data);
    }

    public void strikeLightningEffect(Location location) {
        show("lightning");
    }

    /**
     * Returns nothing, where Bukkit's dropItem returns the dropped Item entity.
     */
    public void dropItem(Location location, ItemStack item) {
        show("drop " + item);
    }
}
