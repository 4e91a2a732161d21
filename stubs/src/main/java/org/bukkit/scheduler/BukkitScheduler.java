/* Stand-in for the Bukkit/Spigot server API (no registry serves it): only what MenuAPI, its start and its tests call. */
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.plugin.java.JavaPlugin;

/** Runs its tasks on the ticks that the server advances; a delay under one tick runs on the next. */
public class BukkitScheduler {
    private static final class Task {
        final Runnable runnable;
        final long period;
        long next;

        Task(Runnable runnable, long next, long period) {
            this.runnable = runnable;
            this.next = next;
            this.period = period;
        }
    }

    private final Map<Integer, Task> tasks = new LinkedHashMap<>();
    private long currentTick;
    private int lastId;

    private int schedule(Runnable runnable, long delay, long period) {
        tasks.put(++lastId, new Task(runnable, currentTick + Math.max(1, delay), period));
        return lastId;
    }

    /**
     * Returns a task id here; Bukkit's runTask and runTaskLater return a BukkitTask.
     */
    public int runTask(JavaPlugin plugin, Runnable runnable) {
        return schedule(runnable, 0, -1);
    }

    public int runTaskLater(JavaPlugin plugin, Runnable runnable, long delay) {
        return schedule(runnable, delay, -1);
    }

    public int scheduleSyncRepeatingTask(JavaPlugin plugin, Runnable runnable, long delay, long period) {
        return schedule(runnable, delay, Math.max(1, period));
    }

    public void cancelTask(int taskId) {
        tasks.remove(taskId);
    }

    public void tick() {
        currentTick++;
        for (Map.Entry<Integer, Task> entry : new ArrayList<>(tasks.entrySet())) {
            Task task = entry.getValue();
            if (task.next > currentTick || !tasks.containsKey(entry.getKey()))
                continue;
            if (task.period < 0)
                tasks.remove(entry.getKey());
            else
                task.next = currentTick + task.period;
            task.runnable.run();
        }
    }
}
