/*
 * Handles the player-side mechanics in enabled worlds: drinking water bottles to restore thirst,
 * using bandages on yourself or others, counting kills, and overriding zombie damage. It also
 * turns each move into thirst loss, a visibility level and the experience bar. Shared state lives
 * in Data's maps keyed by player name, and kill changes trigger a tag refresh through
 * data.tagListener when it exists. On quit, the player's kills and thirst are copied into the
 * config before the map entries are dropped.
 */
package com.garvavel.CloneZ.Listeners;

import com.garvavel.CloneZ.Data;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.entity.Zombie;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.player.PlayerInteractEntityEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.Potion;
import org.bukkit.potion.PotionType;

public class PlayerListener implements Listener
{
	Data data;
	
	public PlayerListener(Data data)
	{
		this.data = data;
	}
	
	@EventHandler
	public void onPlayerQuit(PlayerQuitEvent event)
	{
		if(data.worldEnabled(event.getPlayer()))
		{
			removeFromHashMaps(event.getPlayer());
		}
	}
	
	@EventHandler
	public void onPlayerInteract(PlayerInteractEvent event)
	{
		if(data.worldEnabled(event.getPlayer()))
		{
			if(data.toggleThirst)
			{
				if((event.getAction() == Action.RIGHT_CLICK_AIR) || (event.getAction() == Action.RIGHT_CLICK_BLOCK))
				{
					Player p = event.getPlayer();
					// A fresh water potion is the reference; matching both type and data value
					// keeps other potions of the same material from counting as water.
					ItemStack waterBottle = new Potion(PotionType.WATER).toItemStack(1);
					ItemStack itemInHand = p.getItemInHand();
					if(itemInHand.getType().equals(waterBottle.getType()) && itemInHand.getData().equals(waterBottle.getData()))
					{
						// Cancelling stops the normal drink, so only this handler changes thirst
						// and the held stack.
						event.setCancelled(true);
						// Drinking only works below 300000. Above 25000 it tops thirst up to
						// 309999; otherwise it adds 5000, so 20000 becomes 25000.
						if(data.playerThirst.get(p.getName()) < 300000)
						{
							if(data.playerThirst.get(p.getName()) > 25000)
							{
								data.playerThirst.put(p.getName(), 309999);
							}
							else
							{
								data.playerThirst.put(p.getName(), data.playerThirst.get(p.getName()) + 5000);
							}
							// One bottle is used up: a larger stack shrinks by one, and the last
							// bottle becomes an empty glass bottle when keepBottle is set, or
							// nothing otherwise.
							int am = p.getItemInHand().getAmount();
							if(am > 1)
							{
								p.getItemInHand().setAmount(am - 1);
							}
							else if(data.keepBottle)
							{
								p.setItemInHand(new ItemStack(Material.GLASS_BOTTLE, 1));
							}
							else
							{
								p.setItemInHand(new ItemStack(Material.AIR, 0));
							}
							p.sendMessage(data.messageDrink);
						}
					}
				}
			}
			if(data.bandagesEnabled)
			{
				// Action names containing RIGHT cover a right-click on air and on a block.
				if(event.getAction().name().contains("RIGHT") && (event.getPlayer().getItemInHand().getTypeId() == data.bandageItemId))
				{
					Player p = event.getPlayer();
					// Heals by bandageHealthToRestore without going past max health: with max 20
					// and restore 8, 10 becomes 18 but 15 becomes 20.
					if(p.getHealth() <= (p.getMaxHealth() - data.bandageHealthToRestore))
					{
						p.setHealth(p.getHealth() + data.bandageHealthToRestore);
					}
					else
					{
						p.setHealth(p.getMaxHealth());
					}
					// The bandage stack is rebuilt from the configured id with one item fewer, or
					// emptied when it held the last one.
					if(p.getItemInHand().getAmount() > 1)
					{
						p.setItemInHand(new ItemStack(Material.getMaterial(data.bandageItemId), p.getItemInHand().getAmount() - 1));
					}
					else
					{
						p.setItemInHand(new ItemStack(Material.AIR, 0));
					}
				}
			}
		}
	}
	
	/**
	 * MONITOR with ignoreCancelled runs after other handlers and skips hits that were cancelled.
	 */
	@EventHandler(priority = EventPriority.MONITOR, ignoreCancelled = true)
	public void onPlayerKill(EntityDamageByEntityEvent event)
	{
		if(data.worldEnabled(event.getEntity()))
		{
			if(data.colouredNametags)
			{
				if(event.getDamager() instanceof Player)
				{
					Player d = (Player)event.getDamager();
					if(event.getEntity() instanceof Player)
					{
						Player h = (Player)event.getEntity();
						// Counts as a kill when the damage reaches the victim's current health.
						if(event.getDamage() >= h.getHealth())
						{
							// A killer with no entry starts at 0 before the increment.
							if(!data.kills.containsKey(d.getName())) data.kills.put(d.getName(), 0);
							int newKills = data.kills.get(d.getName()) + 1;
							data.kills.put(d.getName(), newKills);
							if(data.tagListener != null) data.tagListener.refreshPlayerTag(d);
							d.sendMessage(data.messageKill.replaceAll("%p", h.getName()));
						}
					}
				}
			}
			if(event.getDamager() instanceof Zombie)
			{
				// Zombie hits deal the configured strength, whatever damage they would have done
				// otherwise.
				event.setDamage(data.zombieAttackStrength);
			}
		}
	}
	
	@EventHandler 
	public void onHeal(PlayerInteractEntityEvent event)
	{
		if(data.worldEnabled(event.getPlayer()))
		{
			// Bandaging another player heals them with the same limit at max health and uses up
			// one of the healer's bandages.
			if(event.getRightClicked() instanceof Player && (event.getPlayer().getItemInHand().getTypeId() == data.bandageItemId))
			{
				Player e = (Player)event.getRightClicked();
				Player p = event.getPlayer();
				if(e.getHealth() <= (e.getMaxHealth() - data.bandageHealthToRestore))
				{
					e.setHealth(e.getHealth() + data.bandageHealthToRestore);
				}
				else
				{
					e.setHealth(e.getMaxHealth());
				}
				if(p.getItemInHand().getAmount() > 1)
				{
					p.setItemInHand(new ItemStack(Material.getMaterial(data.bandageItemId), p.getItemInHand().getAmount() - 1));
				}
				else
				{
					p.setItemInHand(new ItemStack(Material.AIR, 0));
				}
				if(data.colouredNametags)
				{
					// Each heal lowers the healer's kill count by one, so five heals starting from
					// 0 reach -5, the default green-tag threshold.
					if(!data.kills.containsKey(p.getName())) data.kills.put(p.getName(), 0);
					data.kills.put(p.getName(), data.kills.get(p.getName()) - 1);
					if(data.tagListener != null) data.tagListener.refreshPlayerTag(p);
				}
			}
		}
	}
	
	@EventHandler
	public void onPlayerMove(PlayerMoveEvent event)
	{
		Player player = event.getPlayer();
		if(data.worldEnabled(player))
		{
			// Only a change of position counts; turning the head alone leaves the vectors equal
			// and is treated as standing still.
			if(!event.getFrom().toVector().equals(event.getTo().toVector()))
			{
				// A Y with a fractional part, as when jumping or falling, counts as the most
				// visible move (5). It is checked before sprinting (4), sneaking (2) and walking
				// (3).
				if(player.getLocation().getY() > (int)player.getLocation().getY())
				{
					data.depleteThirst(player, 5);
					data.playerVisibility.put(player.getName(), 5);
				}
				else if(player.isSprinting())
				{
					data.depleteThirst(player, 4);
					data.playerVisibility.put(player.getName(), 4);
				}
				else if(player.isSneaking())
				{
					data.depleteThirst(player, 2);
					data.playerVisibility.put(player.getName(), 2);
				}
				else
				{
					data.depleteThirst(player, 3);
					data.playerVisibility.put(player.getName(), 3);
				}
				// The bar shows (level - 1) × 0.25: walking gives 0.5 and sprinting 0.75. Level 5
				// would give 1.0, which is held at 0.99 so the bar stays just short of full.
				float visibility = (float)((data.playerVisibility.get(player.getName()) - 1) * 0.25);
				if(visibility == 1.0f) visibility = 0.99f;
				player.setExp(visibility);
			}
			else
			{
				// Standing still sets level 1 without touching the bar or thirst.
				data.playerVisibility.put(player.getName(), 1);
			}
		}
	}
	
	/**
	 * Copies kills and thirst into the in-memory config, which reaches disk the next time the
	 * config is saved, then drops all three entries for the player.
	 */
	public void removeFromHashMaps(Player player)
	{
		String playerName = player.getName();
		if(data.kills.containsKey(playerName))
		{
			data.config.set("Player-Kills." + playerName, data.kills.get(playerName));
			data.kills.remove(playerName);
		}
		if(data.playerThirst.containsKey(playerName)) 
		{
			data.config.set("Player-Thirst." + playerName, data.playerThirst.get(playerName));
			data.playerThirst.remove(playerName);
		}
		if(data.playerVisibility.containsKey(playerName)) 
		{
			data.playerVisibility.remove(playerName);
		}
	}
}
