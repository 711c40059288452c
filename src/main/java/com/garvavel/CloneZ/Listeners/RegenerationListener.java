/*
 * Stops natural health regeneration in the worlds that Data enables, by cancelling regain events
 * whose reason is SATIATED or REGEN.
 */
package com.garvavel.CloneZ.Listeners;

import com.garvavel.CloneZ.Data;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityRegainHealthEvent;
import org.bukkit.event.entity.EntityRegainHealthEvent.RegainReason;

public class RegenerationListener implements Listener
{
	Data data;
	
	public RegenerationListener(Data data)
	{
		this.data = data;
	}
	
	@EventHandler
	public void onRegainHealth(EntityRegainHealthEvent event)
	{
		// Entities in a world that Data does not enable regain health for every reason.
		if(data.worldEnabled(event.getEntity()))
		{
			// Only natural regeneration is cancelled. Potions still heal, and bandages set
			// health directly.
			if(event.getRegainReason() == RegainReason.SATIATED || event.getRegainReason() == RegainReason.REGEN)
			{
				event.setCancelled(true);
			}
		}
	}
}
