// Stand-in for the server API.
package org.bukkit.event.entity;

import org.bukkit.block.Block;
import org.bukkit.entity.Entity;

public class EntityCombustByBlockEvent extends EntityCombustEvent
{
	final Block combuster;
	
	/**
	 * Takes no burn duration, unlike Bukkit's constructor.
	 */
	public EntityCombustByBlockEvent(Block combuster, Entity entity)
	{
		super(entity);
		this.combuster = combuster;
	}
	
	public Block getCombuster()
	{
		return combuster;
	}
}
