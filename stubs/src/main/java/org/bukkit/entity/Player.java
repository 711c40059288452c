// Stand-in for the server API.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.command.CommandSender;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

public class Player extends LivingEntity implements CommandSender
{
	final String name;
	final PlayerInventory inventory = new PlayerInventory();
	public boolean sprinting, sneaking;
	int level;
	public float exp;
	public final List<String> messages = new ArrayList<String>();
	
	public Player(String name, Location location)
	{
		super(EntityType.PLAYER, location);
		this.name = name;
	}
	
	public void move(Location to)
	{
		PlayerMoveEvent event = new PlayerMoveEvent(this, getLocation(), to);
		Bukkit.getServer().getPluginManager().callEvent(event);
		if(!event.isCancelled()) teleport(to);
	}
	
	public String getName()
	{
		return name;
	}
	
	public PlayerInventory getInventory()
	{
		return inventory;
	}
	
	public ItemStack getItemInHand()
	{
		return inventory.hand;
	}
	
	public void setItemInHand(ItemStack item)
	{
		inventory.hand = item;
	}
	
	public boolean isSprinting()
	{
		return sprinting;
	}
	
	public boolean isSneaking()
	{
		return sneaking;
	}
	
	public int getLevel()
	{
		return level;
	}
	
	public void setLevel(int level)
	{
		this.level = level;
	}
	
	public void setExp(float exp)
	{
		this.exp = exp;
	}
	
	/**
	 * Messages are only kept in the list, not sent to any client as in Bukkit.
	 */
	public void sendMessage(String message)
	{
		messages.add(message);
	}
}
