// Stand-in for the server API.
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;

public class EntityDamageEvent extends EntityEvent
{
	int damage;
	
	/**
	 * Takes no damage cause and offers no getCause, unlike Bukkit.
	 */
	public EntityDamageEvent(Entity entity, int damage)
	{
		super(entity);
		this.damage = damage;
	}
	
	public int getDamage()
	{
		return damage;
	}
	
	public void setDamage(int damage)
	{
		this.damage = damage;
	}
}
