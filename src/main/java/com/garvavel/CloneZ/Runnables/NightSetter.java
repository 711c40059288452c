/*
 * Each run sets the full time of each enabled world to 18000, midnight, so repeated runs hold
 * those worlds at night.
 */
package com.garvavel.CloneZ.Runnables;

import com.garvavel.CloneZ.Data;

import org.bukkit.Bukkit;
import org.bukkit.World;

public class NightSetter implements Runnable{
	Data data;
	
	public NightSetter(Data data){
		this.data = data;
	}
	
	public void run(){
		for(World world : Bukkit.getServer().getWorlds()){
			if(data.worldEnabled(world)){
				world.setFullTime(18000);
			}
		}
	}

}
