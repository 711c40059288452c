// Stand-in for the server API.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.material.MaterialData;

public class ItemStack
{
	final Material type;
	int amount;
	final short data;
	
	public ItemStack(Material type, int amount, short data)
	{
		this.type = type;
		this.amount = amount;
		this.data = data;
	}
	
	public ItemStack(Material type, int amount)
	{
		this(type, amount, (short)0);
	}
	
	public Material getType()
	{
		return type;
	}
	
	public int getTypeId()
	{
		return type.getId();
	}
	
	public int getAmount()
	{
		return amount;
	}
	
	public void setAmount(int amount)
	{
		this.amount = amount;
	}
	
	/**
	 * Always a plain MaterialData here; Bukkit builds the material's own data subclass.
	 */
	public MaterialData getData()
	{
		return new MaterialData(type, (byte)data);
	}
}
