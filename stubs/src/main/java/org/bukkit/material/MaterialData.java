// Stand-in for the server API.
package org.bukkit.material;

import org.bukkit.Material;

public class MaterialData
{
	final Material type;
	final byte data;
	
	public MaterialData(Material type, byte data)
	{
		this.type = type;
		this.data = data;
	}
	
	/**
	 * Bukkit also overrides hashCode; this stub does not.
	 */
	public boolean equals(Object o)
	{
		return o instanceof MaterialData && ((MaterialData)o).type == type && ((MaterialData)o).data == data;
	}
}
