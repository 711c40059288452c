// Stand-in for TagAPI.
package org.kitteh.tag;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class TagAPI extends JavaPlugin
{
	public static final Map<Player, String> tags = new HashMap<Player, String>();
	
	public static void refreshPlayer(Player player)
	{
		PlayerReceiveNameTagEvent event = new PlayerReceiveNameTagEvent(player);
		Bukkit.getServer().getPluginManager().callEvent(event);
		// Only records the tag, while TagAPI itself resends the name tag to players who can see
		// it.
		tags.put(player, event.tag);
	}
}
