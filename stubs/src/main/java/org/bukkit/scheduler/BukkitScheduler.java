// Stand-in for the server API.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.plugin.java.JavaPlugin;

public class BukkitScheduler
{
	static class Task
	{
		JavaPlugin plugin;
		Runnable task;
		long next, period;
	}
	
	final List<Task> tasks = new ArrayList<Task>();
	long now;
	
	public int scheduleSyncRepeatingTask(JavaPlugin plugin, Runnable task, long delay, long period)
	{
		Task t = new Task();
		t.plugin = plugin;
		t.task = task;
		t.next = now + delay;
		t.period = period;
		tasks.add(t);
		// The id is the task list's size after adding, not a Bukkit-style unique task id.
		return tasks.size();
	}
	
	public int scheduleSyncDelayedTask(JavaPlugin plugin, Runnable task, long delay)
	{
		return scheduleSyncRepeatingTask(plugin, task, delay, 0);
	}
	
	public void cancelTasks(JavaPlugin plugin)
	{
		tasks.removeIf(t -> t.plugin == plugin);
	}
	
	public void run(int ticks)
	{
		for(int i = 0; i < ticks; i++)
		{
			now++;
			for(Task t:new ArrayList<Task>(tasks))
			{
				if(t.next > now || !tasks.contains(t)) continue;
				if(t.period > 0) t.next += t.period;
				else tasks.remove(t);
				t.task.run();
			}
		}
	}
}
