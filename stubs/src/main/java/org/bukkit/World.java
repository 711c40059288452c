// Stand-in for the server API.
package org.bukkit;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Monster;
import org.bukkit.entity.Zombie;
import org.bukkit.event.entity.CreatureSpawnEvent;
import org.bukkit.util.Vector;

public class World
{
	final String name;
	public long fullTime;
	public Location spawn = new Location(this, 0, 64, 0);
	public final List<Entity> entities = new ArrayList<Entity>();
	public final Set<Vector> solid = new HashSet<Vector>();
	
	public World(String name)
	{
		this.name = name;
	}
	
	public String getName()
	{
		return name;
	}
	
	public void setFullTime(long time)
	{
		fullTime = time;
	}
	
	public Location getSpawnLocation()
	{
		return spawn.clone();
	}
	
	public Entity spawnEntity(Location location, EntityType type)
	{
		// Other monsters share one Monster class here, while Bukkit gives each type its own
		// interface, such as Skeleton.
		LivingEntity entity = type == EntityType.ZOMBIE ? new Zombie(location) : type.monster ? new Monster(type, location) : new LivingEntity(type, location);
		CreatureSpawnEvent event = new CreatureSpawnEvent(entity);
		Bukkit.getServer().getPluginManager().callEvent(event);
		if(!event.isCancelled()) entities.add(entity);
		return entity;
	}
}
