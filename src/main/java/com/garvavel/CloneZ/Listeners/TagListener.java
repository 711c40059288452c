/*
 * Colours each player's nametag by their net kill count when coloured tags are on. At or above
 * redTagKills the tag is red; otherwise, at or below minus greenTagHeals it is green; anything
 * else is yellow. With both defaults at 5, a player with 5 kills is red and one with -5 is green.
 * refreshPlayerTag asks TagAPI to resend a player's tag, so the colour follows kill changes made
 * by other listeners.
 */
package com.garvavel.CloneZ.Listeners;

import com.garvavel.CloneZ.Data;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.kitteh.tag.PlayerReceiveNameTagEvent;
import org.kitteh.tag.TagAPI;

public class TagListener implements Listener
{
	
	Data data;
	
	public TagListener(Data data)
	{
		this.data = data;
	}
	
	@EventHandler
	public void onNameTag(PlayerReceiveNameTagEvent event)
	{
		if(data.colouredNametags)
		{
			Player p = event.getNamedPlayer();
			if(data.worldEnabled(p))
			{
				String name = p.getName();
				// A missing entry is stored as 0 so the comparisons below never unbox null.
				if(!data.kills.containsKey(p.getName())) data.kills.put(p.getName(), 0);
				if(data.kills.get(p.getName()) >= data.redTagKills)
				{
					event.setTag(ChatColor.RED + name);
				}
				else if(data.kills.get(p.getName()) <= (data.greenTagHeals * -1))
				{
					event.setTag(ChatColor.GREEN + name);
				}
				else
				{
					event.setTag(ChatColor.YELLOW + name);
				}
			}
		}
	}
	
	public void refreshPlayerTag(Player player)
	{
		TagAPI.refreshPlayer(player);
	}
}
