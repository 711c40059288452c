// Stand-in for the server API.
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.event.Event;

public class EntityEvent extends Event
{
	final Entity entity;
	
	public EntityEvent(Entity entity)
	{
		this.entity = entity;
	}
	
	public Entity getEntity()
	{
		return entity;
	}
	
	public EntityType getEntityType()
	{
		return entity.getType();
	}
}
