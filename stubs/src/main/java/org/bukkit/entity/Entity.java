// Stand-in for the server API.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.World;

public class Entity
{
	final EntityType type;
	Location location;
	
	public Entity(EntityType type, Location location)
	{
		this.type = type;
		this.location = location.clone();
	}
	
	public EntityType getType()
	{
		return type;
	}
	
	public Location getLocation()
	{
		return location.clone();
	}
	
	public World getWorld()
	{
		return location.getWorld();
	}
	
	/**
	 * Returns nothing, unlike Bukkit's teleport, which returns a boolean.
	 */
	public void teleport(Location to)
	{
		location = to.clone();
	}
	
	public List<Entity> getNearbyEntities(double x, double y, double z)
	{
		List<Entity> near = new ArrayList<Entity>();
		for(Entity e:getWorld().entities)
		{
			Location l = e.location;
			if(e != this && Math.abs(l.getX() - location.getX()) <= x && Math.abs(l.getY() - location.getY()) <= y && Math.abs(l.getZ() - location.getZ()) <= z)
			{
				near.add(e);
			}
		}
		return near;
	}
}
