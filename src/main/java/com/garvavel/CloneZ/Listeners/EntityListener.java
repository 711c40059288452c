/*
 * Applies two rules in enabled worlds: experience drops are cleared while thirst is turned off,
 * and a mob's targeting of a player is cancelled beyond a range set by how visibly that player
 * last moved.
 */
package com.garvavel.CloneZ.Listeners;

import com.garvavel.CloneZ.Data;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.event.entity.EntityTargetLivingEntityEvent;

public class EntityListener implements Listener
{
	Data data;
	
	public EntityListener(Data data)
	{
		this.data = data;
	}
	
	@EventHandler
	public void onEntityDeath(EntityDeathEvent event)
	{
		if(data.worldEnabled(event.getEntity()) && !data.toggleThirst)
		{
			event.setDroppedExp(0);
		}
	}
	
	@EventHandler
	public void onCreatureTargetChange(EntityTargetLivingEntityEvent event)
	{
		if(data.worldEnabled(event.getEntity()))
		{
			if(event.getTarget() instanceof Player)
			{
				Player p = (Player)event.getTarget();
				double distance = p.getLocation().distance(event.getEntity().getLocation());
				// Players with no visibility entry yet get 0, the shortest range.
				if(!data.playerVisibility.containsKey(p.getName())) 
				{
					data.playerVisibility.put(p.getName(), 0);
				}
				//Targets beyond the player's visibility range are ignored
				if(distance > (data.playerVisibility.get(p.getName()) + 1) * 5)
				{
					event.setCancelled(true);
				}
			}
		}
	}
}
