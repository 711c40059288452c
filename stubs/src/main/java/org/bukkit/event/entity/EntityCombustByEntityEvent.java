// Stand-in for the server API.
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;

public class EntityCombustByEntityEvent extends EntityCombustEvent
{
	final Entity combuster;
	
	/**
	 * Takes no burn duration, unlike Bukkit's constructor.
	 */
	public EntityCombustByEntityEvent(Entity combuster, Entity entity)
	{
		super(entity);
		this.combuster = combuster;
	}
	
	public Entity getCombuster()
	{
		return combuster;
	}
}
