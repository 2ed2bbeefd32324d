// Stand-in for the Bukkit API: runs repeating tasks as the server's ticks pass.
package org.bukkit.scheduler;

import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.plugin.java.JavaPlugin;

public class BukkitScheduler {

    /**
     * Each task's next tick and period.
     */
    private final Map<Runnable, long[]> tasks = new LinkedHashMap<>();
    private long tick;

    public int scheduleSyncRepeatingTask(JavaPlugin plugin, Runnable task, long delay, long period) {
        tasks.put(task, new long[] {tick + delay, period});
        return tasks.size();
    }

    /**
     * Lets one tick pass, running the tasks that are due.
     */
    public void tick() {
        tasks.forEach((task, times) -> {
            if (times[0] == tick) {
                task.run();
                times[0] += times[1];
            }
        });
        tick++;
    }
}
