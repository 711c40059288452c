/*
 * Tests the plug-in as a whole on the server from stubs. Enabling writes and reads config.yml and
 * hooks TagAPI when it is present, and disabling carries kills and thirst over to the next enable.
 * It also covers the night task holding the time, /clonez replies and reloads, worlds outside the
 * enabled list being left alone, and settings that switch features off. Each test calls
 * Game.start, which builds a fresh server on a temporary folder before enabling the plug-in.
 */
package com.garvavel.CloneZ;

import static org.junit.Assert.*;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.logging.Logger;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.entity.Zombie;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.EntityCombustEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityRegainHealthEvent;
import org.bukkit.event.entity.EntityRegainHealthEvent.RegainReason;
import org.bukkit.event.entity.EntityTargetLivingEntityEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.ItemStack;
import org.junit.Test;

public class CloneZTest extends Game
{
	@Test
	public void enableWritesTheDefaultsReadsThemAndRegistersTheListeners() throws Exception
	{
		List<String> log = new ArrayList<String>();
		// The filter records every message sent to the Minecraft logger, which the server logs
		// through. List.add returns true, so no record is dropped by the filter.
		Logger.getLogger("Minecraft").setFilter(record -> log.add(record.getMessage()));
		// The first start runs without TagAPI and the second with it, so both hook messages are
		// logged. The settings written before the first enable stay in config.yml for the second.
		start(false, "Toggle.Mob.Zombie-speed", 16, "Messages.Player.Kill", "&aGot %p");
		start(true);
		// The filter is global to the logger, so it is removed before the assertions.
		Logger.getLogger("Minecraft").setFilter(null);
		assertTrue(log.contains("TagAPI not detected! Nametags will not be coloured."));
		assertTrue(log.contains("Successfully hooked with TagAPI!"));
		FileConfiguration saved = new FileConfiguration();
		saved.load(new File(folder, "CloneZ/config.yml"));
		// Enable must write each of these toggles into the saved file, even though only two
		// settings were given.
		for(String key:("World.Always-Night Mob.Only-spawn-zombies Mob.Zombie-speed Mob.Attack-strength Mob.Zombie-Health Mob.Zombies-Burn "
			+ "Player.Control-spawn Player.Health-Regenrates Player.Thirst Player.Detection-Bar Player.Keep-Bottle Player.Thirst-Speed "
			+ "Player.Coloured-Name-tags Player.Bandages Player.Bandage-id Player.Bandage-health-to-restore Player.Tags.Kills-For-Red-Tag "
			+ "Player.Tags.Heals-For-Green-Tag").split(" "))
		{
			assertTrue(key, saved.contains("Toggle." + key));
		}
		assertEquals("&e[CloneZ] *slurp*", saved.getString("Messages.Player.Drink"));
		assertEquals(Arrays.asList("world"), data.enabledWorlds);
		// The configured 16 comes back as 2.0, so zombieSpeed is not the raw setting.
		assertEquals(2.0, data.zombieSpeed, 0);
		// The &a in the saved message is read back with ChatColor.GREEN in its place.
		assertEquals(ChatColor.GREEN + "Got %p", data.messageKill);
		assertEquals(ChatColor.YELLOW + "[CloneZ] *slurp*", data.messageDrink);
		Player alex = new Player("Alex", world.getSpawnLocation());
		alex.move(at(1, 64));
		// Alex is built directly rather than through join, so no login event sets his thirst
		// before the move. He ends at 309999, not the 300000 - 24 that a joined player reaches
		// after one step.
		assertEquals(309999, (int)data.playerThirst.get("Alex"));
	}
	
	@Test
	public void disableKeepsKillsAndThirstForTheNextEnable() throws Exception
	{
		start(false);
		join("Steve");
		data.kills.put("Steve", 3);
		data.playerThirst.put("Steve", 1234);
		// The second start enables a new plug-in on the same folder, and it still finds Steve's 3
		// kills and 1234 thirst.
		server.getPluginManager().disablePlugin(plugin);
		start(false);
		assertEquals(3, (int)data.kills.get("Steve"));
		assertEquals(1234, (int)data.playerThirst.get("Steve"));
	}
	
	@Test
	public void nightIsSetEveryTick() throws Exception
	{
		start(false);
		server.getScheduler().run(1);
		// The night task writes 18000 each tick, and the second run shows that it overwrites any
		// change on the next tick.
		assertEquals(18000, world.fullTime);
		world.fullTime = 100;
		server.getScheduler().run(1);
		assertEquals(18000, world.fullTime);
	}
	
	@Test
	public void commandAnswersAndReloadsTheConfig() throws Exception
	{
		start(false);
		List<String> out = new ArrayList<String>();
		server.dispatchCommand(out::add, "clonez");
		server.dispatchCommand(out::add, "clonez foo");
		Player steve = join("Steve");
		data.kills.put("Steve", 3);
		// These edits are made on disk after enable. The reload must pick them up, turning night
		// off and lowering zombie health to 10.
		write("Toggle.World.Always-Night", false, "Toggle.Mob.Zombie-Health", 10);
		server.dispatchCommand(out::add, "clonez reload");
		assertTrue(out.get(0), out.get(0).startsWith(ChatColor.GOLD + "[CloneZ] CloneZ version 1.0 by [garvavel]"));
		assertTrue(out.get(1).startsWith(ChatColor.RED + "[CloneZ] "));
		assertEquals(ChatColor.GREEN + "[CloneZ] Configuration reloaded!", out.get(2));
		// Reloading re-enables the plug-in with a new Data, so the field is refreshed before it is
		// checked.
		data = plugin.getData();
		server.getScheduler().run(1);
		// With Always-Night off, the world stays at its starting time of 0.
		assertEquals(0, world.fullTime);
		assertEquals(3, (int)data.kills.get("Steve"));
		Zombie z = (Zombie)world.spawnEntity(at(50, 64), EntityType.ZOMBIE);
		// Ten damage now kills a zombie, while ZombieTest shows that the default pool survives 23.
		fire(new EntityDamageEvent(z, 10));
		assertTrue(z.isDead());
		steve.move(at(1, 64));
		// Kills survived the reload, and a player who joined before it still pays 24 thirst for a
		// walking step.
		assertEquals(300000 - 24, (int)data.playerThirst.get("Steve"));
	}
	
	@Test
	public void worldsNotEnabledAreIgnored() throws Exception
	{
		start(false);
		World other = server.addWorld("other");
		// Alex joins a world outside the enabled list, which holds only world.
		Player alex = server.join("Alex", other);
		alex.sprinting = true;
		alex.move(new Location(other, 1, 64, 0));
		server.getScheduler().run(20);
		assertFalse(data.playerThirst.containsKey("Alex"));
		assertEquals(0, other.fullTime);
		Entity skeleton = other.spawnEntity(alex.getLocation(), EntityType.SKELETON);
		Zombie z = (Zombie)other.spawnEntity(new Location(other, 100, 64, 0), EntityType.ZOMBIE);
		// The skeleton stays a skeleton and the zombie is not put in a pack, since spawn control
		// only acts in enabled worlds.
		assertEquals(Arrays.asList(alex, skeleton, z), other.entities);
		assertFalse(data.alphas.containsKey(z));
		// Every handler must leave these events as they are. Damage stays 30, burning and
		// targeting go ahead, satiated regeneration is allowed, paper does not heal, and quitting
		// keeps the kills entry.
		assertEquals(30, fire(new EntityDamageEvent(z, 30)).getDamage());
		assertFalse(fire(new EntityCombustEvent(z)).isCancelled());
		assertFalse(fire(new EntityTargetLivingEntityEvent(z, alex)).isCancelled());
		assertFalse(fire(new EntityRegainHealthEvent(alex, RegainReason.SATIATED)).isCancelled());
		alex.setHealth(10);
		alex.setItemInHand(new ItemStack(Material.PAPER, 1));
		fire(new PlayerInteractEvent(alex, Action.RIGHT_CLICK_AIR));
		assertEquals(10, alex.getHealth());
		data.kills.put("Alex", 1);
		fire(new PlayerQuitEvent(alex));
		assertTrue(data.kills.containsKey("Alex"));
	}
	
	@Test
	public void settingsSwitchJobsOff() throws Exception
	{
		// Turning off Bandages and Only-spawn-zombies and turning on Zombies-Burn must disable
		// healing with paper, the skeleton replacement and the burn protection.
		start(false, "Toggle.Player.Bandages", false, "Toggle.Mob.Only-spawn-zombies", false, "Toggle.Mob.Zombies-Burn", true);
		Player steve = join("Steve");
		steve.setHealth(10);
		steve.setItemInHand(new ItemStack(Material.PAPER, 1));
		fire(new PlayerInteractEvent(steve, Action.RIGHT_CLICK_AIR));
		assertEquals(10, steve.getHealth());
		Entity skeleton = world.spawnEntity(at(5, 64), EntityType.SKELETON);
		assertTrue(world.entities.contains(skeleton));
		Zombie z = (Zombie)world.spawnEntity(at(6, 64), EntityType.ZOMBIE);
		assertFalse(fire(new EntityCombustEvent(z)).isCancelled());
	}
}
