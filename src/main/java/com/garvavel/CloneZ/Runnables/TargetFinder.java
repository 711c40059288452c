/*
 * Each run makes pack alphas near each player in an enabled world target that player and gain a
 * short speed boost, with the search range growing with the player's visibility; zombies that are
 * not alphas are left alone.
 */
package com.garvavel.CloneZ.Runnables;

import com.garvavel.CloneZ.Data;

import org.bukkit.Bukkit;
import org.bukkit.entity.Entity;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.entity.Zombie;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class TargetFinder implements Runnable {
	
	Data data;
	
	public TargetFinder(Data data){
		this.data = data;
	}
	
	@SuppressWarnings("deprecation")
	public void run() {
		for (final Player dude : Bukkit.getServer().getOnlinePlayers()) {
			if(data.worldEnabled(dude)){
				int playerRadius;
				// Unseen players default to visibility 1, as in the thirst task.
				if (!data.playerVisibility.containsKey(dude.getName())){
					data.playerVisibility.put(dude.getName(), 1);
				}
				// The radius is visibility times 5 blocks each way on every axis, so visibility 1
				// searches 5 blocks and visibility 5 searches 25.
				playerRadius = data.playerVisibility.get(dude.getName()) * 5;
				for (Entity entity : dude.getNearbyEntities(playerRadius, playerRadius, playerRadius)){
					if (entity instanceof Zombie ) {
						if (data.alphas.containsKey(entity)){
							((Zombie) entity).setTarget(dude);
							// Speed lasts 60 ticks, and the amplifier is zombieSpeed / 2
							// truncated, so the default 3, read as 0.375, gives 0.
							PotionEffect ef = new PotionEffect(PotionEffectType.SPEED, 60, (int)(data.zombieSpeed/2));
							((LivingEntity) entity).addPotionEffect(ef);
						}
					}
				}
				
			}
		}
	}
	
}
