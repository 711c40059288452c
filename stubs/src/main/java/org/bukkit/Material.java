// Stand-in for the server API.
package org.bukkit;

public enum Material
{
	/**
	 * Only four of Bukkit's materials exist here.
	 */
	AIR(0), PAPER(339), POTION(373), GLASS_BOTTLE(374);
	
	final int id;
	
	Material(int id)
	{
		this.id = id;
	}
	
	public int getId()
	{
		return id;
	}
	
	public static Material getMaterial(int id)
	{
		for(Material m:values())
		{
			if(m.id == id) return m;
		}
		return null;
	}
}
