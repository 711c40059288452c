// Stand-in for the server API.
package org.bukkit;

import org.bukkit.block.Block;
import org.bukkit.util.Vector;

public class Location
{
	final World world;
	double x, y, z;
	
	public Location(World world, double x, double y, double z)
	{
		this.world = world;
		this.x = x;
		this.y = y;
		this.z = z;
	}
	
	public World getWorld()
	{
		return world;
	}
	
	public double getX()
	{
		return x;
	}
	
	public double getY()
	{
		return y;
	}
	
	public double getZ()
	{
		return z;
	}
	
	public Block getBlock()
	{
		return new Block(world, new Vector(Math.floor(x), Math.floor(y), Math.floor(z)));
	}
	
	public Location add(Vector v)
	{
		x += v.getX();
		y += v.getY();
		z += v.getZ();
		return this;
	}
	
	/**
	 * Worlds are not compared here, while Bukkit throws IllegalArgumentException when the two
	 * locations' worlds differ.
	 */
	public double distance(Location o)
	{
		return Math.sqrt((x - o.x) * (x - o.x) + (y - o.y) * (y - o.y) + (z - o.z) * (z - o.z));
	}
	
	public Vector toVector()
	{
		return new Vector(x, y, z);
	}
	
	public Location clone()
	{
		return new Location(world, x, y, z);
	}
}
