// Stand-in for the server API.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.potion.PotionEffect;

public class LivingEntity extends Entity
{
	int health = 20;
	public final List<PotionEffect> effects = new ArrayList<PotionEffect>();
	
	public LivingEntity(EntityType type, Location location)
	{
		super(type, location);
	}
	
	public int getHealth()
	{
		return health;
	}
	
	public void setHealth(int health)
	{
		this.health = health;
	}
	
	/**
	 * Always 20 here, while Bukkit reports each entity's own maximum.
	 */
	public int getMaxHealth()
	{
		return 20;
	}
	
	public void damage(int amount)
	{
		EntityDamageEvent event = new EntityDamageEvent(this, amount);
		Bukkit.getServer().getPluginManager().callEvent(event);
		if(!event.isCancelled()) health -= event.getDamage();
	}
	
	public boolean isDead()
	{
		return health <= 0;
	}
	
	public void addPotionEffect(PotionEffect effect)
	{
		effects.add(effect);
	}
}
