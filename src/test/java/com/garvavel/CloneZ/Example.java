/*
 * Runs one scripted session and prints what the plug-in did, so the results are read by eye rather
 * than asserted. Steve joins before he moves, so the login event gives him a thirst entry. The
 * plug-in is disabled last, so the printed path points at the config that disable leaves behind.
 */
package com.garvavel.CloneZ;

import java.io.File;

import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.potion.Potion;
import org.bukkit.potion.PotionType;

/**
 * Plays the server's part on the stand-in from stubs/: loads the plug-in, lets a player sprint
 * and drink, tries a skeleton spawn and types the command.
 */
public class Example
{
	public static void main(String[] args) throws Exception
	{
		Server server = new Server(new File("target/example"));
		World world = server.addWorld("world");
		JavaPlugin plugin = server.loadPlugin(Example.class.getResourceAsStream("/plugin.yml"));
		server.getPluginManager().enablePlugin(plugin);
		Data data = ((CloneZ)plugin).getData();
		
		Player player = server.join("Steve", world);
		player.sprinting = true;
		for(int x = 1; x <= 5; x++)
		{
			player.move(new Location(world, x, 64, 0));
		}
		// Forty ticks let the once-a-second thirst task run twice and let the night task set the
		// world time.
		server.getScheduler().run(40);
		System.out.println("world time: " + world.fullTime);
		System.out.println("thirst after sprinting and 40 ticks: " + data.playerThirst.get("Steve") + ", level " + player.getLevel() + ", exp bar " + player.exp);
		
		// Holding a water bottle and right-clicking air is the drinking action. The printout shows
		// the new thirst and what is left in hand.
		player.setItemInHand(new Potion(PotionType.WATER).toItemStack(1));
		server.getPluginManager().callEvent(new PlayerInteractEvent(player, Action.RIGHT_CLICK_AIR));
		System.out.println("thirst after drinking: " + data.playerThirst.get("Steve") + ", in hand " + player.getItemInHand().getType());
		System.out.println("messages: " + player.messages);
		
		Location spot = new Location(world, 10, 64, 10);
		world.spawnEntity(spot, EntityType.SKELETON);
		// The spawn listener turns the skeleton into a zombie at the same spot. This loop prints
		// the type of whatever stands exactly there.
		for(Entity e:world.entities)
		{
			if(e.getLocation().distance(spot) == 0) System.out.println("at the skeleton's spot: " + e.getType());
		}
		
		server.dispatchCommand(line -> System.out.println("clonez: " + line), "clonez");
		// Disabling after the command means the reply above comes from an enabled plug-in, since
		// dispatchCommand skips disabled ones.
		server.getPluginManager().disablePlugin(plugin);
		System.out.println("config: " + new File(plugin.getDataFolder(), "config.yml").getAbsolutePath());
	}
}
