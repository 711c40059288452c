// Stand-in for the server API.
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;

public class EntityRegainHealthEvent extends EntityEvent
{
	public enum RegainReason
	{
		REGEN, SATIATED, MAGIC
	}
	
	final RegainReason reason;
	
	/**
	 * Carries no heal amount, unlike Bukkit's event.
	 */
	public EntityRegainHealthEvent(Entity entity, RegainReason reason)
	{
		super(entity);
		this.reason = reason;
	}
	
	public RegainReason getRegainReason()
	{
		return reason;
	}
}
