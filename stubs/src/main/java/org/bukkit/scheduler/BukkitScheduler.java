// Stand-in for the Bukkit API, not the real one: runs the plug-ins' timer tasks as the server ticks.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.plugin.Plugin;

public class BukkitScheduler
{
    private final List<Task> tasks = new ArrayList<>();
    private long currentTick;

    public void runTaskTimer(Plugin plugin, Runnable runnable, long delay, long period)
    {
        tasks.add(new Task(plugin, runnable, currentTick + delay, period));
    }

    public void cancelTasks(Plugin plugin)
    {
        tasks.removeIf(task -> task.plugin == plugin);
    }

    // One server tick: each task that is due and still scheduled runs once.
    public void tick()
    {
        ++currentTick;
        for (Task task : new ArrayList<>(tasks))
        {
            if (task.next <= currentTick && tasks.contains(task))
            {
                task.next += task.period;
                task.runnable.run();
            }
        }
    }

    private static class Task
    {
        final Plugin plugin;
        final Runnable runnable;
        final long period;
        long next;

        Task(Plugin plugin, Runnable runnable, long next, long period)
        {
            this.plugin = plugin;
            this.runnable = runnable;
            this.next = next;
            this.period = period;
        }
    }
}
