/*
 * Tests the per-player rules. These cover thirst that falls over time and with movement and is
 * shown on the level and experience bar, and drinking water. They also cover bandages that heal
 * oneself or others, kill counting with coloured name tags, blocked natural regeneration and the
 * Thirst switch. The last ones are resets on login, death and respawn, spawn placement, and
 * cleanup on quit. Thirst is read and set directly in data.playerThirst by name, so a test can put
 * a player at an exact value before running the scheduler or firing an event.
 */
package com.garvavel.CloneZ;

import static org.junit.Assert.*;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.entity.Zombie;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.event.entity.EntityRegainHealthEvent;
import org.bukkit.event.entity.EntityRegainHealthEvent.RegainReason;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerInteractEntityEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.event.player.PlayerRespawnEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.Potion;
import org.bukkit.potion.PotionType;
import org.bukkit.util.Vector;
import org.junit.Test;
import org.kitteh.tag.TagAPI;

public class PlayerTest extends Game
{
	/**
	 * Unboxes the stored value, so a player with no entry gives a NullPointerException.
	 */
	int thirst(Player p)
	{
		return data.playerThirst.get(p.getName());
	}
	
	@Test
	public void thirstFallsEverySecondAndHurtsAtLevelOne() throws Exception
	{
		start(false);
		Player p = join("Steve");
		p.exp = 0.5f;
		// One second of 20 ticks lowers thirst by 8. The level then shows 29 for 299992, and the
		// bar that was set to 0.5 is cleared to 0.
		server.getScheduler().run(20);
		assertEquals(300000 - 8, thirst(p));
		assertEquals(29, p.getLevel());
		assertEquals(0, p.exp, 0);
		// At 20008, one second leaves exactly 20000 and does no harm. At 20007 it drops to 19999,
		// which costs one health point and sets thirst to 5000.
		data.playerThirst.put("Steve", 20008);
		server.getScheduler().run(20);
		assertEquals(20, p.getHealth());
		data.playerThirst.put("Steve", 20007);
		server.getScheduler().run(20);
		assertEquals(19, p.getHealth());
		assertEquals(5000, thirst(p));
	}
	
	/**
	 * Moves the player and checks the thirst that the move cost, the visibility stored under Steve
	 * and the experience bar. Visibility is always read for Steve, so only Steve can be passed.
	 */
	void step(Player p, double x, double y, int cost, int visibility, float bar)
	{
		int before = thirst(p);
		p.move(at(x, y));
		assertEquals(cost, before - thirst(p));
		assertEquals(visibility, (int)data.playerVisibility.get("Steve"));
		assertEquals(bar, p.exp, 0);
	}
	
	@Test
	public void movingCostsThirstAndShowsVisibility() throws Exception
	{
		start(false);
		Player p = join("Steve");
		// Cost, visibility and bar for each case: walking gives 24, 3 and 0.5; sneaking gives 16,
		// 2 and 0.25. Sprinting up half a block gives 32, 4 and 0.75, and sprinting back down
		// gives 40, 5 and 0.99. Standing still costs nothing and sets visibility 1, but the bar
		// stays at 0.99.
		step(p, 1, 64, 24, 3, 0.5f);
		p.sneaking = true;
		step(p, 2, 64, 16, 2, 0.25f);
		p.sneaking = false;
		p.sprinting = true;
		step(p, 3, 64.5, 32, 4, 0.75f);
		step(p, 4, 64, 40, 5, 0.99f);
		step(p, 4, 64, 0, 1, 0.99f);
	}
	
	/**
	 * The thirst is always put under Steve, whatever p is. The fired event is returned so the
	 * caller can check whether it was cancelled.
	 */
	PlayerInteractEvent drink(Player p, ItemStack item, int thirst)
	{
		p.setItemInHand(item);
		data.playerThirst.put("Steve", thirst);
		return fire(new PlayerInteractEvent(p, Action.RIGHT_CLICK_AIR));
	}
	
	@Test
	public void drinkingAWaterBottle() throws Exception
	{
		start(false);
		Player p = join("Steve");
		ItemStack water = new Potion(PotionType.WATER).toItemStack(2);
		// At 25000 thirst becomes exactly 30000, and the stack of two drops to one.
		assertTrue(drink(p, water, 25000).isCancelled());
		assertEquals(30000, thirst(p));
		assertEquals(1, water.getAmount());
		assertEquals(ChatColor.YELLOW + "[CloneZ] *slurp*", p.messages.get(0));
		// At 25001 the last bottle gives 309999 and is replaced by an empty glass bottle.
		drink(p, water, 25001);
		assertEquals(309999, thirst(p));
		assertEquals(Material.GLASS_BOTTLE, p.getItemInHand().getType());
		// At 300000 nothing is drunk and the bottle count is unchanged.
		drink(p, water, 300000);
		assertEquals(300000, thirst(p));
		assertEquals(1, water.getAmount());
		// A potion with damage value 16 is not drunk as water, so the event goes through and
		// thirst stays at 20000.
		assertFalse(drink(p, new ItemStack(Material.POTION, 1, (short)16), 20000).isCancelled());
		assertEquals(20000, thirst(p));
	}
	
	@Test
	public void bandageHealsOneselfUpToMaxHealth() throws Exception
	{
		start(false);
		Player p = join("Steve");
		p.setItemInHand(new ItemStack(Material.PAPER, 2));
		p.setHealth(10);
		// A left click does nothing. A right click on a block heals 8, from 10 to 18, and uses one
		// paper.
		fire(new PlayerInteractEvent(p, Action.LEFT_CLICK_AIR));
		assertEquals(10, p.getHealth());
		fire(new PlayerInteractEvent(p, Action.RIGHT_CLICK_BLOCK));
		assertEquals(18, p.getHealth());
		assertEquals(1, p.getItemInHand().getAmount());
		// From 13, healing stops at 20, and using the last paper leaves the hand empty.
		p.setHealth(13);
		fire(new PlayerInteractEvent(p, Action.RIGHT_CLICK_AIR));
		assertEquals(20, p.getHealth());
		assertEquals(Material.AIR, p.getItemInHand().getType());
	}
	
	@Test
	public void bandageHealsAnotherAndGreensTheHealersTag() throws Exception
	{
		start(true, "Toggle.Player.Coloured-Name-tags", true);
		Player alice = join("Alice");
		Player bob = join("Bob");
		alice.setItemInHand(new ItemStack(Material.PAPER, 1));
		bob.setHealth(10);
		// Healing another player lowers the healer's count by one, and at -5 Alice's tag turns
		// green.
		data.kills.put("Alice", -4);
		fire(new PlayerInteractEntityEvent(alice, bob));
		assertEquals(18, bob.getHealth());
		assertEquals(Material.AIR, alice.getItemInHand().getType());
		assertEquals(-5, (int)data.kills.get("Alice"));
		assertEquals(ChatColor.GREEN + "Alice", TagAPI.tags.get(alice));
		// On a fresh start without TagAPI, Alice's count starts at 0 after login and the heal
		// takes it to -1, so counting does not need the tag hook.
		start(false, "Toggle.Player.Coloured-Name-tags", true);
		alice = join("Alice");
		alice.setItemInHand(new ItemStack(Material.PAPER, 1));
		fire(new PlayerInteractEntityEvent(alice, join("Bob")));
		assertEquals(-1, (int)data.kills.get("Alice"));
	}
	
	@Test
	public void killsCountWhenDamageReachesTheVictimsHealthAndZombiesHitHard() throws Exception
	{
		start(true, "Toggle.Player.Coloured-Name-tags", true);
		Player alice = join("Alice");
		Player bob = join("Bob");
		data.kills.put("Alice", 4);
		// Bob has 20 health. A hit of 19 is not a kill, but a hit of 20 is. The fifth kill turns
		// Alice's tag red and sends her the kill message.
		fire(new EntityDamageByEntityEvent(alice, bob, 19));
		assertEquals(4, (int)data.kills.get("Alice"));
		fire(new EntityDamageByEntityEvent(alice, bob, 20));
		assertEquals(5, (int)data.kills.get("Alice"));
		assertEquals(ChatColor.RED + "Alice", TagAPI.tags.get(alice));
		assertEquals(ChatColor.DARK_RED + "[CloneZ] You killed Bob!", alice.messages.get(0));
		Zombie z = (Zombie)world.spawnEntity(at(1, 64), EntityType.ZOMBIE);
		// A zombie's hit of 1 is raised to 4.
		assertEquals(4, fire(new EntityDamageByEntityEvent(z, bob, 1)).getDamage());
		start(false, "Toggle.Player.Coloured-Name-tags", true);
		alice = join("Alice");
		// With no kills entry at all, the first kill sets the count to 1.
		data.kills.remove("Alice");
		fire(new EntityDamageByEntityEvent(alice, join("Bob"), 20));
		assertEquals(1, (int)data.kills.get("Alice"));
	}
	
	@Test
	public void tagColourFollowsKillsAndHeals() throws Exception
	{
		start(true, "Toggle.Player.Coloured-Name-tags", true);
		Player p = join("Steve");
		// Each value sits on one side of a colour boundary. Counts of 5 and above are red, -5 and
		// below are green, and everything between is yellow.
		int[] kills = {5, 4, -4, -5};
		ChatColor[] colours = {ChatColor.RED, ChatColor.YELLOW, ChatColor.YELLOW, ChatColor.GREEN};
		for(int i = 0; i < kills.length; i++)
		{
			data.kills.put("Steve", kills[i]);
			TagAPI.refreshPlayer(p);
			assertEquals(colours[i] + "Steve", TagAPI.tags.get(p));
		}
	}
	
	@Test
	public void naturalRegenerationIsOff() throws Exception
	{
		start(false);
		Player p = join("Steve");
		assertTrue(fire(new EntityRegainHealthEvent(p, RegainReason.SATIATED)).isCancelled());
		assertTrue(fire(new EntityRegainHealthEvent(p, RegainReason.REGEN)).isCancelled());
		assertFalse(fire(new EntityRegainHealthEvent(p, RegainReason.MAGIC)).isCancelled());
		// With Health-Regenrates set to true, even satiated healing goes through.
		start(false, "Toggle.Player.Health-Regenrates", true);
		assertFalse(fire(new EntityRegainHealthEvent(join("Steve"), RegainReason.SATIATED)).isCancelled());
	}
	
	@Test
	public void withoutThirstNothingDrinksAndExperienceDropsAreCleared() throws Exception
	{
		start(false);
		Zombie z = (Zombie)world.spawnEntity(at(1, 64), EntityType.ZOMBIE);
		// With thirst on, a zombie's 7 experience points still drop.
		assertEquals(7, fire(new EntityDeathEvent(z, 7)).droppedExp);
		// With Thirst off, drops are cleared to 0, thirst neither falls nor shows on the level,
		// and a water bottle is not drunk.
		start(false, "Toggle.Player.Thirst", false);
		z = (Zombie)world.spawnEntity(at(1, 64), EntityType.ZOMBIE);
		assertEquals(0, fire(new EntityDeathEvent(z, 7)).droppedExp);
		Player p = join("Steve");
		p.move(at(2, 64));
		server.getScheduler().run(20);
		assertEquals(300000, thirst(p));
		assertEquals(0, p.getLevel());
		p.setItemInHand(new Potion(PotionType.WATER).toItemStack(1));
		assertFalse(fire(new PlayerInteractEvent(p, Action.RIGHT_CLICK_AIR)).isCancelled());
	}
	
	@Test
	public void loginDeathAndRespawnStartAgain() throws Exception
	{
		start(true, "Toggle.Player.Coloured-Name-tags", true);
		Player p = join("Steve");
		assertEquals(300000, thirst(p));
		assertEquals(0, (int)data.kills.get("Steve"));
		assertEquals(ChatColor.YELLOW + "Steve", TagAPI.tags.get(p));
		data.kills.put("Steve", 7);
		TagAPI.refreshPlayer(p);
		data.playerThirst.put("Steve", 10);
		p.setItemInHand(new ItemStack(Material.PAPER, 3));
		p.setHealth(0);
		fire(new PlayerDeathEvent(p));
		// Death alone does not reset anything: two ticks later, thirst is still 10 while health is
		// 0.
		server.getScheduler().run(2);
		assertEquals(10, thirst(p));
		p.setHealth(20);
		// Once health is back at 20, one tick restores thirst to 300000, kills to 0 and the tag to
		// yellow. The three papers are also gone from the hand.
		server.getScheduler().run(1);
		assertEquals(300000, thirst(p));
		assertEquals(0, (int)data.kills.get("Steve"));
		assertEquals(ChatColor.YELLOW + "Steve", TagAPI.tags.get(p));
		assertEquals(Material.AIR, p.getItemInHand().getType());
		data.kills.put("Steve", 2);
		// A respawn event also resets the kill count to 0.
		fire(new PlayerRespawnEvent(p));
		assertEquals(0, (int)data.kills.get("Steve"));
	}
	
	/**
	 * The timeout fails the test if the respawn handler does not return.
	 */
	@Test(timeout = 10000)
	public void controlSpawnPutsThePlayerOnTheFirstEmptyBlock() throws Exception
	{
		start(false, "Toggle.Player.Control-spawn", true);
		Player p = join("Steve");
		// With solid blocks at y 64 and 65 in the spawn column, respawn lands at 66. With none, it
		// lands at the spawn height of 64.
		world.solid.add(new Vector(0, 64, 0));
		world.solid.add(new Vector(0, 65, 0));
		fire(new PlayerRespawnEvent(p));
		assertEquals(66, p.getLocation().getY(), 0);
		world.solid.clear();
		fire(new PlayerRespawnEvent(p));
		assertEquals(64, p.getLocation().getY(), 0);
	}
	
	@Test
	public void quittingDropsThePlayersEntries() throws Exception
	{
		start(false);
		Player p = join("Steve");
		p.move(at(1, 64));
		data.kills.put("Steve", 2);
		fire(new PlayerQuitEvent(p));
		// Quitting removes all three map entries, but first writes kills and thirst into
		// data.config under Player-Kills and Player-Thirst.
		assertFalse(data.kills.containsKey("Steve") || data.playerThirst.containsKey("Steve") || data.playerVisibility.containsKey("Steve"));
		assertEquals(2, data.config.getInt("Player-Kills.Steve"));
		assertEquals(300000 - 24, data.config.getInt("Player-Thirst.Steve"));
	}
}
