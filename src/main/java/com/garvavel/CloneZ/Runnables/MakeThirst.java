/*
 * Each run drains thirst for living players in enabled worlds while thirst is on, shows thirst as
 * the XP level and visibility as the XP bar, and hurts players at level 1 or lower.
 */
package com.garvavel.CloneZ.Runnables;

import com.garvavel.CloneZ.Data;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public class MakeThirst implements Runnable{
	Data data;
	
	public MakeThirst(Data data){
		this.data = data;
	}
	
	@Override
	public void run() {
		for(Player dude : Bukkit.getServer().getOnlinePlayers()){
			if(data.worldEnabled(dude)){
				if(data.toggleThirst && !dude.isDead()){
                    data.depleteThirst(dude, 1);
                    // Players not yet seen start at visibility 1, an empty bar; others keep the
                    // visibility their last move set.
                    if(!data.playerVisibility.containsKey(dude.getName())) data.playerVisibility.put(dude.getName(), 1);
                    // Level is thirst / 10000 truncated, so a thirst of 25000 shows as level 2.
                    dude.setLevel(data.playerThirst.get(dude.getName())/10000);

                    // Visibility 3 fills half the bar: (3-1)*0.25 = 0.5.
                    float visibility = (float) ((data.playerVisibility.get(dude.getName())-1)*0.25);
                    if(visibility == 1.0f) { visibility = 0.99f; }
                    dude.setExp(visibility);
                    if(dude.getLevel() <= 1){
                        dude.damage(1);
                        data.playerThirst.put(dude.getName(), 5000);
                    }
				}
			}
		}
	}
	
}
