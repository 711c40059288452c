/*
 * Plugin entry point that wires one shared Data object into every listener, task and the command
 * handler, and moves per-player kills and thirst between the config and memory. onEnable builds
 * Data first, because everything registered after it reads its settings. It then reloads saved
 * counters from the Player-Kills and Player-Thirst sections. onDisable cancels the scheduled
 * tasks, writes the same maps back under those paths and saves. Listeners and tasks tied to a
 * setting are registered only when the setting calls for them, so those settings take effect only
 * when the plugin is next enabled.
 */
package com.garvavel.CloneZ;

import com.garvavel.CloneZ.Commands.CommandHandler;
import com.garvavel.CloneZ.Listeners.EntityListener;
import com.garvavel.CloneZ.Listeners.PlayerListener;
import com.garvavel.CloneZ.Listeners.RegenerationListener;
import com.garvavel.CloneZ.Listeners.RespawnListener;
import com.garvavel.CloneZ.Listeners.TagListener;
import com.garvavel.CloneZ.Listeners.ZombieBurnListener;
import com.garvavel.CloneZ.Listeners.ZombieListener;
import com.garvavel.CloneZ.Runnables.MakeThirst;
import com.garvavel.CloneZ.Runnables.NightSetter;
import com.garvavel.CloneZ.Runnables.TargetFinder;
import com.garvavel.CloneZ.Runnables.ZombieSpeed;

import org.bukkit.Server;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;

public class CloneZ extends JavaPlugin
{
	PluginDescriptionFile pdf;
	Server server;
	private Data data;
	
	public void onEnable()
	{
		pdf = getDescription();
		server = getServer();
		data = new Data(this);
		// The nametag listener needs TagAPI on the server, so it is registered only when that
		// plugin is enabled and coloured tags are switched on. Otherwise data.tagListener stays
		// null, which every caller of refreshPlayerTag checks for.
		if(server.getPluginManager().isPluginEnabled("TagAPI"))
		{
			server.getLogger().info("Successfully hooked with TagAPI!");
			if(data.colouredNametags) server.getPluginManager().registerEvents(data.tagListener = new TagListener(data), this);
		}
		else
		{
			server.getLogger().info("TagAPI not detected! Nametags will not be coloured.");
		}
		if(data.alwaysNight)
		{
			// Scheduler delays and periods are in ticks: the night task runs every tick, and the
			// thirst task runs every 20 ticks after a 20-tick delay.
			server.getScheduler().scheduleSyncRepeatingTask(this, new NightSetter(data), 1, 1);
		}
		if(data.toggleThirst) 
		{
			server.getScheduler().scheduleSyncRepeatingTask(this, new MakeThirst(data), 20, 20);
		}
		if(data.config.contains("Player-Kills"))
		{
			// getKeys(false) lists only the direct children, one per player name, and each value
			// is read back by its full dotted path.
			for(String playerName:data.config.getConfigurationSection("Player-Kills").getKeys(false))
			{
				data.kills.put(playerName, data.config.getInt("Player-Kills." + playerName));
			}
		}
		if(data.config.contains("Player-Thirst"))
		{
			for(String playerName:data.config.getConfigurationSection("Player-Thirst").getKeys(false))
			{
				data.playerThirst.put(playerName, data.config.getInt("Player-Thirst." + playerName));
			}
		}
		// ZombieBurnListener cancels zombie ignition, so it is registered only when zombies should
		// not burn.
		if(!data.zombiesBurn)
		{
			server.getPluginManager().registerEvents(new ZombieBurnListener(data), this);
		}
		if(!data.healthRegenerates) 
		{
			server.getPluginManager().registerEvents(new RegenerationListener(data), this);
		}
		server.getPluginManager().registerEvents(new EntityListener(data), this);
		server.getPluginManager().registerEvents(new PlayerListener(data), this);
		server.getPluginManager().registerEvents(new RespawnListener(data), this);
		server.getPluginManager().registerEvents(new ZombieListener(data), this);
		// TargetFinder starts after 20 ticks and ZombieSpeed after one tick; both then repeat
		// every 20 ticks.
		server.getScheduler().scheduleSyncRepeatingTask(this, new TargetFinder(data), 20, 20);
		server.getScheduler().scheduleSyncRepeatingTask(this, new ZombieSpeed(data), 1, 20);
		getCommand("clonez").setExecutor(new CommandHandler(this, pdf));
		server.getLogger().info(pdf.getName() + " version " + pdf.getVersion() + " by " + pdf.getAuthors() + " has been enabled!");
	}
	
	public void onDisable()
	{
		// Stops every task this plugin scheduled before its maps are copied into the config.
		server.getScheduler().cancelTasks(this);
		// Entries are written under the same paths onEnable reads, so counters survive a restart.
		// Players who quit earlier were already written and removed by
		// PlayerListener.removeFromHashMaps.
		for(String playerName:data.kills.keySet())
		{
			data.config.set("Player-Kills." + playerName, data.kills.get(playerName));
		}
		for(String playerName:data.playerThirst.keySet())
		{
			data.config.set("Player-Thirst." + playerName, data.playerThirst.get(playerName));
		}
		// copyDefaults keeps the default keys in the saved file, and saveConfig writes the same
		// FileConfiguration that data.config refers to.
		data.config.options().copyDefaults(true);
		saveConfig();
		server.getLogger().info(pdf.getName() + " version " + pdf.getVersion() + " has been disabled!");
	}
	
	public Data getData()
	{
		return data;
	}
}
