// Stand-in for Bukkit's scheduler: repeating tasks on a background thread, one tick being 50 ms,
// until the server stops.
package org.bukkit.scheduler;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.bukkit.plugin.Plugin;

public class BukkitScheduler {
    /**
     * One thread, so tasks here never overlap, unlike Bukkit's async pool.
     */
    private final ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor(task -> {
        Thread thread = new Thread(task, "scheduler");
        thread.setDaemon(true);
        return thread;
    });

    public void scheduleAsyncRepeatingTask(Plugin plugin, Runnable task, long delay, long period) {
        // As on a server, a task that throws is reported and runs again at its next period.
        executor.scheduleAtFixedRate(() -> {
            try {
                task.run();
            } catch (RuntimeException e) {
                e.printStackTrace(System.out);
            }
        }, delay * 50, Math.max(1, period) * 50, TimeUnit.MILLISECONDS);
    }

    public void shutdown() {
        executor.shutdownNow();
    }
}
