// Stand-in for the server API.
package org.bukkit.plugin;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager
{
	static class Handler
	{
		JavaPlugin plugin;
		Listener listener;
		Method method;
		EventHandler info;
	}
	
	public final List<JavaPlugin> plugins = new ArrayList<JavaPlugin>();
	final List<JavaPlugin> enabled = new ArrayList<JavaPlugin>();
	final List<Handler> handlers = new ArrayList<Handler>();
	
	public boolean isPluginEnabled(String name)
	{
		for(JavaPlugin plugin:enabled)
		{
			if(plugin.getName().equals(name)) return true;
		}
		return false;
	}
	
	public void enablePlugin(JavaPlugin plugin)
	{
		if(enabled.contains(plugin)) return;
		enabled.add(plugin);
		plugin.onEnable();
	}
	
	public void disablePlugin(JavaPlugin plugin)
	{
		if(!enabled.remove(plugin)) return;
		plugin.onDisable();
		handlers.removeIf(h -> h.plugin == plugin);
		Bukkit.getServer().getScheduler().cancelTasks(plugin);
	}
	
	public void registerEvents(Listener listener, JavaPlugin plugin)
	{
		for(Method method:listener.getClass().getMethods())
		{
			Handler h = new Handler();
			h.plugin = plugin;
			h.listener = listener;
			h.method = method;
			h.info = method.getAnnotation(EventHandler.class);
			if(h.info != null) handlers.add(h);
		}
	}
	
	public void callEvent(Event event)
	{
		List<Handler> due = new ArrayList<Handler>();
		for(Handler h:handlers)
		{
			if(h.method.getParameterTypes()[0].isInstance(event)) due.add(h);
		}
		due.sort(Comparator.comparing((Handler h) -> h.info.priority()));
		for(Handler h:due)
		{
			if(h.info.ignoreCancelled() && event.isCancelled()) continue;
			try
			{
				h.method.invoke(h.listener, event);
			}
			catch(ReflectiveOperationException e)
			{
				// Handler exceptions propagate here as a RuntimeException, while Bukkit logs them
				// and goes on to the remaining handlers.
				throw new RuntimeException(e.getCause());
			}
		}
	}
}
