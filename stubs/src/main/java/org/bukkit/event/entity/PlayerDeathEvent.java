// Stand-in for the server API.
package org.bukkit.event.entity;

import org.bukkit.entity.Player;

public class PlayerDeathEvent extends EntityDeathEvent
{
	public PlayerDeathEvent(Player player)
	{
		super(player, 0);
	}
}
