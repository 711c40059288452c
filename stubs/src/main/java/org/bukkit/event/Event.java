// Stand-in for the server API.
package org.bukkit.event;

public class Event
{
	boolean cancelled;
	
	public boolean isCancelled()
	{
		return cancelled;
	}
	
	public void setCancelled(boolean cancel)
	{
		cancelled = cancel;
	}
}
