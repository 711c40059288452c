/*
 * Gives a player a fresh start in enabled worlds on death, respawn and login. Thirst goes back to
 * 300000, kills go to 0, the inventory is emptied and, if controlSpawnPoint is set, the player is
 * teleported to the world spawn. Because a login also goes through startAgain, joining an enabled
 * world clears the inventory too. A dead player cannot be reset yet, so startAgain reschedules
 * itself one tick later until the player is alive.
 */
package com.garvavel.CloneZ.Listeners;

import com.garvavel.CloneZ.Data;

import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerLoginEvent;
import org.bukkit.event.player.PlayerRespawnEvent;
import org.bukkit.util.Vector;

public class RespawnListener implements Listener
{
	Data data;
	
	public RespawnListener(Data data)
	{
		this.data = data;
	}
	
	@EventHandler
	public void onRespawn(PlayerRespawnEvent event)
	{
		if(data.worldEnabled(event.getPlayer()))
		{
			startAgain(event.getPlayer());
		}
	}
	
	@EventHandler
	public void onPlayerDeath(PlayerDeathEvent event)
	{
		if(data.worldEnabled(event.getEntity()))
		{
			startAgain((Player)event.getEntity());
		}
	}
	
	@EventHandler
	public void onPlayerLogin(PlayerLoginEvent event)
	{
		if(data.worldEnabled(event.getPlayer()))
		{
			startAgain(event.getPlayer());
		}
	}
	
	public void startAgain(final Player player)
	{
		if(player.isDead()) //If the player is still dead, retry every tick until he has respawned
		{
			untilAlive(player);
		}
		else
		{
			data.playerThirst.put(player.getName(), 300000);
			data.kills.put(player.getName(), 0);
			player.getInventory().clear();
			// The tag is refreshed because the kill count has just been set to 0.
			if(data.tagListener != null) data.tagListener.refreshPlayerTag(player);
			if(data.controlSpawnPoint)
			{
				Location spawn = player.getWorld().getSpawnLocation();
				// Climbs one block at a time from the spawn point until the block there is empty,
				// so the player is not placed inside a solid block.
				while(!spawn.getBlock().isEmpty())
				{
					spawn.add(new Vector(0, 1, 0));
				}
				player.teleport(spawn);
			}
		}
	}
	
	/**
	 * Schedules startAgain for the next tick. startAgain calls back here while the player is still
	 * dead, giving one retry per tick.
	 */
	public void untilAlive(final Player p)
	{
		data.server.getScheduler().scheduleSyncDelayedTask(data.plugin, new Runnable(){
			public void run()
			{
				startAgain(p);
			}
		}, 1);
	}
}
