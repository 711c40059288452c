/*
 * Central state shared by the listeners and tasks: configuration settings with their defaults,
 * plus per-player maps for kills, thirst and visibility keyed by player name. The constructor
 * registers each field's initial value as the config default, saves the file so missing keys
 * appear, then overwrites the fields from the config. If either step fails, the fields keep their
 * initial values. Thirst only drops here, through depleteThirst, while listeners raise or reset
 * it, and worldEnabled limits the handlers to the worlds named in Enabled-Worlds.
 */
package com.garvavel.CloneZ;

import com.garvavel.CloneZ.Listeners.TagListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;

public class Data 
{
	public final CloneZ plugin;
	public final Server server;
	public FileConfiguration config;
	public final String prefix;
	//Set default values
	public boolean alwaysNight = true;
	public boolean onlySpawnZombies = true;
	public boolean colouredNametags = false;
	public boolean bandagesEnabled = true;
	public boolean toggleThirst = true;
	public boolean toggleDetection = true;
	public boolean controlSpawnPoint = false;
	public boolean keepBottle = true;
	public boolean zombiesBurn = false;
	public boolean healthRegenerates = false;
	/**
	 * Numeric item id compared against getTypeId() of the held item by the bandage handlers.
	 */
	public int bandageItemId = 339;
	/**
	 * Multiplier in depleteThirst: each move costs 4 × movement level × thirstSpeed.
	 */
	public int thirstSpeed = 2;
	public int bandageHealthToRestore = 8;
	public int zombieAttackStrength = 4;
	public int zombieHealth = 24;
	/**
	 * A player with kills at or above redTagKills gets a red tag, and one at or below minus
	 * greenTagHeals gets a green tag; heals count as negative kills.
	 */
	public int redTagKills = 5;
	public int greenTagHeals = 5;
	/**
	 * Holds '&' colour codes until the config has been read; %p in messageKill is replaced with
	 * the victim's name.
	 */
	public String messageDrink = "&e[CloneZ] *slurp*";
	public String messageKill = "&4[CloneZ] You killed %p!";
	/**
	 * Stored raw in the config; the constructor divides the value it reads by 8, so a configured 3
	 * becomes 0.375.
	 */
	public double zombieSpeed = 3;
	public List<String> enabledWorlds = new ArrayList<String>();
	/**
	 * Net kills per player name. Player kills raise it and bandaging others lowers it, so a
	 * negative value means more heals than kills.
	 */
	public final HashMap<String, Integer> kills = new HashMap<String, Integer>();
	/**
	 * Thirst per player name: a fresh life starts at 300000, and a full drink sets 309999.
	 */
	public final HashMap<String, Integer> playerThirst = new HashMap<String, Integer>();
	/**
	 * Last movement level, from 0 (never moved) through 1 (standing) to 5 (airborne); it scales
	 * mob targeting range and the experience bar.
	 */
	public final HashMap<String, Integer> playerVisibility = new HashMap<String, Integer>();
	public final HashMap<Entity, List<Entity>> alphas = new HashMap<Entity, List<Entity>>();
	public final HashMap<Entity, Entity> betas = new HashMap<Entity, Entity>();
	/**
	 * Set by CloneZ.onEnable only when TagAPI is present and coloured tags are on; null otherwise.
	 */
	public TagListener tagListener = null;
	
	//Constructor
	public Data(CloneZ instance)
	{
		plugin = instance;
		server = plugin.getServer();
		config = plugin.getConfig();
		prefix = "[" + plugin.getName() + "] ";
		try //Set default values of configuration
		{
			// Setting a path to null removes it, dropping the Zombie-Smoothness key, which nothing
			// here reads.
			if(config.contains("Toggle.Mob.Zombie-Smoothness")) config.set("Toggle.Mob.Zombie-Smoothness", null);
			// Each default is the field's initial value, so the initializers above define what a
			// fresh config contains.
			config.addDefault("Toggle.World.Always-Night", alwaysNight);
			config.addDefault("Toggle.Mob.Only-spawn-zombies", onlySpawnZombies);
			config.addDefault("Toggle.Mob.Zombie-speed", zombieSpeed);
			config.addDefault("Toggle.Mob.Attack-strength", zombieAttackStrength);
			config.addDefault("Toggle.Mob.Zombie-Health", zombieHealth);
			config.addDefault("Toggle.Mob.Zombies-Burn", zombiesBurn);
			config.addDefault("Toggle.Player.Control-spawn", controlSpawnPoint);
			config.addDefault("Toggle.Player.Health-Regenrates", healthRegenerates);
			config.addDefault("Toggle.Player.Thirst", toggleThirst);
			config.addDefault("Toggle.Player.Detection-Bar", toggleDetection);
			config.addDefault("Toggle.Player.Keep-Bottle", keepBottle);
			config.addDefault("Toggle.Player.Thirst-Speed", thirstSpeed);
			config.addDefault("Toggle.Player.Coloured-Name-tags", colouredNametags);
			config.addDefault("Toggle.Player.Bandages", bandagesEnabled);
			config.addDefault("Toggle.Player.Bandage-id", bandageItemId);
			config.addDefault("Toggle.Player.Bandage-health-to-restore", bandageHealthToRestore);
			config.addDefault("Toggle.Player.Tags.Kills-For-Red-Tag", redTagKills);
			config.addDefault("Toggle.Player.Tags.Heals-For-Green-Tag", greenTagHeals);
			config.addDefault("Messages.Player.Kill", messageKill);
			config.addDefault("Messages.Player.Drink", messageDrink);
			config.addDefault("Enabled-Worlds", Arrays.asList("world"));
			// copyDefaults writes any missing keys into the config, and saveConfig persists them
			// to disk.
			config.options().copyDefaults(true);
			plugin.saveConfig();
		}
		catch(Exception e)
		{
			plugin.getLogger().severe("There was an error writing to the config! Default settings will be used!");
			// Returning here skips reading, so every field keeps its initial value.
			return;
		}
		try //Read the values from the configuration file
		{
			controlSpawnPoint = config.getBoolean("Toggle.Player.Control-spawn");
			alwaysNight = config.getBoolean("Toggle.World.Always-Night");
			onlySpawnZombies = config.getBoolean("Toggle.Mob.Only-spawn-zombies");
			zombieHealth = config.getInt("Toggle.Mob.Zombie-Health");
			zombieSpeed = config.getDouble("Toggle.Mob.Zombie-speed") / 8D;
			zombieAttackStrength = config.getInt("Toggle.Mob.Attack-strength");
			colouredNametags = config.getBoolean("Toggle.Player.Coloured-Name-tags");
			bandagesEnabled = config.getBoolean("Toggle.Player.Bandages");
			bandageItemId = config.getInt("Toggle.Player.Bandage-id");
			bandageHealthToRestore = config.getInt("Toggle.Player.Bandage-health-to-restore");
			toggleThirst = config.getBoolean("Toggle.Player.Thirst");
			toggleDetection = config.getBoolean("Toggle.Player.Detection-Bar");
			thirstSpeed = config.getInt("Toggle.Player.Thirst-Speed");
			keepBottle = config.getBoolean("Toggle.Player.Keep-Bottle");
			// Replaces the whole list; worldEnabled then matches world names exactly as written
			// here.
			enabledWorlds = config.getStringList("Enabled-Worlds");
			zombiesBurn = config.getBoolean("Toggle.Mob.Zombies-Burn");
			redTagKills = config.getInt("Toggle.Player.Tags.Kills-For-Red-Tag");
			greenTagHeals = config.getInt("Toggle.Player.Tags.Heals-For-Green-Tag");
			healthRegenerates = config.getBoolean("Toggle.Player.Health-Regenrates");
			messageKill = config.getString("Messages.Player.Kill");
			messageDrink = config.getString("Messages.Player.Drink");
		}
		catch(Exception e)
		{
			plugin.getLogger().severe("There was an error reading from the config! Is everything formatted correctly? Default values will be used!");
			e.printStackTrace();
			return;
		}
		// Runs only after a successful read, turning '&' codes into chat colour codes.
		messageKill = ChatColor.translateAlternateColorCodes('&', messageKill);
		messageDrink = ChatColor.translateAlternateColorCodes('&', messageDrink);
	}
	
	/**
	 * Lowers a player's thirst by 4 × thirst × thirstSpeed. With the default speed 2, a walking
	 * move (3) costs 24 and an airborne move (5) costs 40. A player with no entry yet is set to
	 * 309999 instead, with no deduction. No lower bound is applied here.
	 */
	public void depleteThirst(Player player, int thirst)
	{
		if(toggleThirst)
		{
			if(playerThirst.containsKey(player.getName()))
			{
				int nt = playerThirst.get(player.getName()) - (4 * thirst * thirstSpeed);
				playerThirst.put(player.getName(), nt);
			}
			else
			{
				playerThirst.put(player.getName(), 309999);
			}
		}
	}
	
	/**
	 * True only when the world's name is in enabledWorlds; the comparison is exact and
	 * case-sensitive.
	 */
	public boolean worldEnabled(World world)
	{
		return enabledWorlds.contains(world.getName());
	}
	
	public boolean worldEnabled(Entity entity)
	{
		return enabledWorlds.contains(entity.getWorld().getName());
	}
}
