// Stand-in for the server API.
package org.bukkit.inventory;

import org.bukkit.Material;

public class PlayerInventory
{
	public ItemStack hand = new ItemStack(Material.AIR, 0);
	
	public void clear()
	{
		hand = new ItemStack(Material.AIR, 0);
	}
}
