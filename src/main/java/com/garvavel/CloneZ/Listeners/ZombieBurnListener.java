/*
 * Stops zombies in enabled worlds from catching fire unless a specific block or entity set them
 * alight. Ignition with no combusting entity or block, such as burning in daylight, is cancelled,
 * while fire from a block or an entity still takes hold. CloneZ registers this listener only when
 * zombies are configured not to burn.
 */
package com.garvavel.CloneZ.Listeners;

import com.garvavel.CloneZ.Data;

import org.bukkit.entity.Zombie;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityCombustByBlockEvent;
import org.bukkit.event.entity.EntityCombustByEntityEvent;
import org.bukkit.event.entity.EntityCombustEvent;

public class ZombieBurnListener implements Listener
{
	Data data;
	
	public ZombieBurnListener(Data data)
	{
		this.data = data;
	}
	
	@EventHandler
	public void onIgnition(EntityCombustEvent event)
	{
		if(data.worldEnabled(event.getEntity()))
		{
			if(event.getEntity() instanceof Zombie)
			{
				// Continues only when the event has no entity source, either because it is another
				// event type or because its combuster is null; the next check does the same for
				// block sources.
				if(!(event instanceof EntityCombustByEntityEvent) || (((EntityCombustByEntityEvent)event).getCombuster() == null))
				{
					if(!(event instanceof EntityCombustByBlockEvent) || ((EntityCombustByBlockEvent)event).getCombuster() == null)
					{
						event.setCancelled(true);
					}
				}
			}
		}
	}
}
