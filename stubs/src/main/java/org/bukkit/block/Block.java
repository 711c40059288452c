// Stand-in for the server API.
package org.bukkit.block;

import org.bukkit.World;
import org.bukkit.util.Vector;

public class Block
{
	final World world;
	final Vector at;
	
	public Block(World world, Vector at)
	{
		this.world = world;
		this.at = at;
	}
	
	public boolean isEmpty()
	{
		// Bukkit checks for AIR, while here empty means absent from world.solid.
		return !world.solid.contains(at);
	}
}
