/*
 * Each run gives every zombie within 32 blocks on each axis of a player in an enabled world a
 * 60-tick speed effect, alphas and pack members alike.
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

public class ZombieSpeed implements Runnable {
	
	Data data;
	
	public ZombieSpeed(Data data){
		this.data = data;
	}
	
	@SuppressWarnings("deprecation")
	public void run() {
		for (final Player dude : Bukkit.getServer().getOnlinePlayers()) {
			if(data.worldEnabled(dude)){
				final int rad = 32;
				for (final Entity entity : dude.getNearbyEntities(rad, rad, rad)) {
					if (entity instanceof Zombie) {
						LivingEntity livEntity = (LivingEntity) entity;
						// speedup
						PotionEffect ef = new PotionEffect(PotionEffectType.SPEED, 60, (int)(data.zombieSpeed/2));
						// A zombie near several players gets the effect once per nearby player in
						// the same run.
						livEntity.addPotionEffect(ef);
					}
				}
			}
		}
	}
	
}
