// Stand-in for the server API.
package org.bukkit.entity;

public enum EntityType
{
	ZOMBIE(true), SKELETON(true), PIG(false), PLAYER(false);
	
	public final boolean monster;
	
	EntityType(boolean monster)
	{
		this.monster = monster;
	}
}
