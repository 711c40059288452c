/*
 * Tests the zombie rules. Mobs may target a player only within a range that depends on his
 * visibility, and spawns are turned into zombies that form packs under a leader. Zombies also have
 * their own health pool, leaders hunt nearby players, zombies near players get speed, and they do
 * not burn by themselves. targetCancelled builds its zombie with new Zombie instead of spawning
 * it, so no spawn event or pack entry is involved.
 */
package com.garvavel.CloneZ;

import static org.junit.Assert.*;

import java.util.Arrays;
import java.util.List;

import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.entity.Zombie;
import org.bukkit.event.entity.EntityCombustByBlockEvent;
import org.bukkit.event.entity.EntityCombustByEntityEvent;
import org.bukkit.event.entity.EntityCombustEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityTargetLivingEntityEvent;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.junit.Test;

public class ZombieTest extends Game
{
	Zombie zombie(double x)
	{
		return (Zombie)world.spawnEntity(at(x, 64), EntityType.ZOMBIE);
	}
	
	boolean targetCancelled(double x, LivingEntity target)
	{
		return fire(new EntityTargetLivingEntityEvent(new Zombie(at(x, 64)), target)).isCancelled();
	}
	
	@Test
	public void mobsTargetAPlayerOnlyWithinHisVisibility() throws Exception
	{
		start(false);
		Player p = join("Steve");
		// With no visibility entry after join, the limit lies between 5 and 5.5 blocks. With
		// visibility 4, it lies between 25 and 25.5.
		assertFalse(targetCancelled(5, p));
		assertTrue(targetCancelled(5.5, p));
		data.playerVisibility.put("Steve", 4);
		assertFalse(targetCancelled(25, p));
		assertTrue(targetCancelled(25.5, p));
		// A pig as target is not limited, even at 100 blocks.
		assertFalse(targetCancelled(100, new LivingEntity(EntityType.PIG, at(0, 64))));
	}
	
	@Test
	public void onlyZombiesSpawnAndJoinPacksWithRoom() throws Exception
	{
		start(false);
		// The skeleton is replaced by a zombie at its exact position, and the pig never appears.
		// The new zombie becomes a leader with its own pack list.
		Entity skeleton = world.spawnEntity(at(10, 64), EntityType.SKELETON);
		world.spawnEntity(at(11, 64), EntityType.PIG);
		assertEquals(1, world.entities.size());
		Entity leader = world.entities.get(0);
		assertEquals(EntityType.ZOMBIE, leader.getType());
		assertEquals(skeleton.getLocation().toVector(), leader.getLocation().toVector());
		assertTrue(data.alphas.containsKey(leader));
		Zombie member = zombie(12);
		assertEquals(leader, data.betas.get(member));
		List<Entity> pack = data.alphas.get(leader);
		assertEquals(Arrays.asList(member), pack);
		while(pack.size() < 8) pack.add(new Zombie(at(0, 64)));
		Zombie next = zombie(12);
		assertTrue(data.alphas.containsKey(next));
		assertFalse(data.betas.containsKey(next));
	}
	
	@Test
	public void zombiesLoseTheirOwnHealthPool() throws Exception
	{
		start(false);
		Zombie z = zombie(1);
		// A hit of 23 is absorbed entirely, with the event damage set to 0, and the zombie lives.
		// One more point kills it.
		assertEquals(0, fire(new EntityDamageEvent(z, 23)).getDamage());
		assertFalse(z.isDead());
		fire(new EntityDamageEvent(z, 1));
		assertTrue(z.isDead());
	}
	
	@Test
	public void leadersHuntPlayersWithinTheirVisibility() throws Exception
	{
		start(false);
		Player p = join("Steve");
		Zombie leader = zombie(5);
		Zombie far = zombie(6);
		Zombie member = zombie(3);
		data.alphas.remove(member);
		// After one second, only the leader gets Steve as its target, along with one potion effect
		// more than the member. The zombie at 6 blocks and the member get no target.
		server.getScheduler().run(20);
		assertEquals(p, leader.target);
		assertNull(far.target);
		assertNull(member.target);
		assertEquals(member.effects.size() + 1, leader.effects.size());
	}
	
	@Test
	public void zombiesNearPlayersSpeedUp() throws Exception
	{
		start(false, "Toggle.Mob.Zombie-speed", 32);
		join("Steve");
		Zombie near = zombie(32);
		Zombie far = zombie(33);
		// With Zombie-speed 32, one tick gives the zombie 32 blocks from Steve Speed for 60 ticks
		// at amplifier 2, while the one at 33 gets nothing.
		server.getScheduler().run(1);
		PotionEffect speed = near.effects.get(0);
		assertEquals(PotionEffectType.SPEED, speed.type);
		assertEquals(60, speed.duration);
		assertEquals(2, speed.amplifier);
		assertTrue(far.effects.isEmpty());
	}
	
	@Test
	public void zombiesDoNotBurnInDaylight() throws Exception
	{
		start(false);
		Zombie z = zombie(1);
		Player p = join("Steve");
		// Only combustion with no player or block cause is cancelled for zombies. A plain event
		// and one by a null entity are stopped. Fire from a player or a block, and a burning
		// player, go ahead.
		assertTrue(fire(new EntityCombustEvent(z)).isCancelled());
		assertTrue(fire(new EntityCombustByEntityEvent(null, z)).isCancelled());
		assertFalse(fire(new EntityCombustByEntityEvent(p, z)).isCancelled());
		assertFalse(fire(new EntityCombustByBlockEvent(at(0, 64).getBlock(), z)).isCancelled());
		assertFalse(fire(new EntityCombustEvent(p)).isCancelled());
	}
}
