// Stand-in for the game server: runs repeating tasks as server ticks pass, 20 to a second.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.plugin.java.JavaPlugin;

public final class BukkitScheduler
{

    private final List<Task> tasks = new ArrayList<>();
    private long             currentTick;

    /**
     * Runs the task first after delay ticks, then every period ticks; gives the task's id.
     */
    public int scheduleSyncRepeatingTask( JavaPlugin plugin, Runnable task, long delay, long period )
    {

        tasks.add( new Task( task, currentTick + delay, Math.max( period, 1 ) ) );
        return tasks.size();
    }

    /**
     * Passes one tick and runs each task that is due.
     */
    public void tick()
    {

        currentTick++;
        for ( Task task : new ArrayList<>( tasks ) )
        {
            if ( currentTick >= task.nextTick )
            {
                task.nextTick = currentTick + task.period;
                task.runnable.run();
            }
        }
    }

    private static final class Task
    {

        private final Runnable runnable;
        private long           nextTick;
        private final long     period;

        private Task( Runnable runnable, long nextTick, long period )
        {

            this.runnable = runnable;
            this.nextTick = nextTick;
            this.period = period;
        }

    }

}
