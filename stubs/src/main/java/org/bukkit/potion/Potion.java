// Stand-in for the server API.
package org.bukkit.potion;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;

public class Potion
{
	final PotionType type;
	
	public Potion(PotionType type)
	{
		this.type = type;
	}
	
	public ItemStack toItemStack(int amount)
	{
		// Ignores the potion type, which Bukkit encodes in the item's damage value.
		return new ItemStack(Material.POTION, amount, (short)0);
	}
}
