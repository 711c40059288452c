// Stand-in for the server API.
package org.bukkit.util;

import java.util.Objects;

public class Vector
{
	final double x, y, z;
	
	public Vector(double x, double y, double z)
	{
		this.x = x;
		this.y = y;
		this.z = z;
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
	
	/**
	 * Compares exactly, while Bukkit's Vector allows a small epsilon per component.
	 */
	public boolean equals(Object o)
	{
		return o instanceof Vector && ((Vector)o).x == x && ((Vector)o).y == y && ((Vector)o).z == z;
	}
	
	public int hashCode()
	{
		return Objects.hash(x, y, z);
	}
}
