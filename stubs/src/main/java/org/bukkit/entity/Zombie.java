// Stand-in for the server API.
package org.bukkit.entity;

import org.bukkit.Location;

public class Zombie extends Monster
{
	public LivingEntity target;
	
	public Zombie(Location location)
	{
		super(EntityType.ZOMBIE, location);
	}
	
	public void setTarget(LivingEntity target)
	{
		this.target = target;
	}
}
