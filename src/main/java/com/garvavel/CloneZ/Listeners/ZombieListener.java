package com.garvavel.CloneZ.Listeners;

import com.garvavel.CloneZ.Data;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Monster;
import org.bukkit.entity.Zombie;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.CreatureSpawnEvent;
import org.bukkit.event.entity.EntityDamageEvent;

public class ZombieListener implements Listener {
    /**
     * Custom health per zombie, seeded from data.zombieHealth on first hit and removed once it
     * reaches zero or below.
     */
    HashMap<Entity, Integer> zombieHealthMap = new HashMap<Entity, Integer>();
	Data data;
	
	public ZombieListener(Data data){
		this.data = data;
	}
	
	@EventHandler
	public void onEntitySpawn(CreatureSpawnEvent event){
		Entity e = event.getEntity();
		if(data.worldEnabled(e)){
			if(data.onlySpawnZombies){
				// Any non-zombie spawn is cancelled; monsters are replaced by a zombie at the same
				// spot.
				if(!event.getEntityType().equals(EntityType.ZOMBIE)){
					if(e instanceof Monster){
						e.getWorld().spawnEntity(e.getLocation(), EntityType.ZOMBIE);
					}
					
					event.setCancelled(true);
				}
			}
			if(event.getEntityType().equals(EntityType.ZOMBIE)){
				// A new zombie joins a nearby pack if one has room, otherwise it becomes an alpha
				// with an empty member list.
				if(data.alphas.isEmpty()){
					data.alphas.put(e, new ArrayList<Entity>());
				} else {
					if(!findPack(e)){
						data.alphas.put(e, new ArrayList<Entity>());
					}
				}
			}
		}
	}

	@EventHandler
	public void onEntityDamage(EntityDamageEvent event) {
		Entity e = event.getEntity();
		if (data.worldEnabled(e)) {
			if (e instanceof Zombie) {
				if (zombieHealthMap.containsKey(e)) {
					zombieHealthMap.put(e, zombieHealthMap.get(e)-event.getDamage());
				} else {
					zombieHealthMap.put(e, data.zombieHealth-event.getDamage());
				}
				// Vanilla damage is zeroed below, so the kill sets the zombie's health to zero,
				// which fires no further damage event.
				if (zombieHealthMap.get(e) <= 0) {
					((Zombie) e).setHealth(0);
					zombieHealthMap.remove(e);
				}
				event.setDamage(0);
			}
		}
	}

	public double speedUp(double dimension){
		if (dimension != 0) {
			// For example, dimension 0.5 and zombieSpeed 2 give 0.5 * (1 + 1.5) = 1.25.
			return dimension * (1.0 + (data.zombieSpeed - dimension));
		}
		return 0.0;
	}
	
	// Joins the first nearby pack that has a leader with room left (fewer than 8 members)
	private boolean findPack(Entity e){
		// Searches 200 blocks on each axis.
		for(Entity ne : e.getNearbyEntities(200, 200, 200)){
			if(data.alphas.containsKey(ne)){
				if(data.alphas.get(ne).size() < 8){
					List<Entity> list = data.alphas.get(ne);
					list.add(e);
					data.alphas.put(ne, list);
					data.betas.put(e, ne);
					return true;
				}
			} 
		}
		return false;
	}
	
	public Entity getAlpha(Entity e){
		return data.betas.get(e);
	}
	
	public List<Entity> getBetas(Entity e){
		return data.alphas.get(e);
	}
	
}
