// Stand-in for TagAPI.
package org.kitteh.tag;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;

public class PlayerReceiveNameTagEvent extends Event
{
	final Player named;
	String tag;
	
	public PlayerReceiveNameTagEvent(Player named)
	{
		this.named = named;
		tag = named.getName();
	}
	
	public Player getNamedPlayer()
	{
		return named;
	}
	
	public void setTag(String tag)
	{
		this.tag = tag;
	}
}
