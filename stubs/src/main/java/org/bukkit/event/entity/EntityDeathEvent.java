// Stand-in for the server API.
package org.bukkit.event.entity;

import org.bukkit.entity.LivingEntity;

public class EntityDeathEvent extends EntityEvent
{
	public int droppedExp;
	
	/**
	 * Takes no drops list, unlike Bukkit's constructor.
	 */
	public EntityDeathEvent(LivingEntity entity, int droppedExp)
	{
		super(entity);
		this.droppedExp = droppedExp;
	}
	
	public void setDroppedExp(int exp)
	{
		droppedExp = exp;
	}
}
