// Stand-in for the server API.
package org.bukkit;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.logging.Logger;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerLoginEvent;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;

public class Server
{
	final File folder;
	final List<World> worlds = new ArrayList<World>();
	final List<Player> players = new ArrayList<Player>();
	final PluginManager pluginManager = new PluginManager();
	final BukkitScheduler scheduler = new BukkitScheduler();
	final Logger logger = Logger.getLogger("Minecraft");
	
	public Server(File folder)
	{
		this.folder = folder;
		// Each new Server replaces the static one, while Bukkit lets the server be set only once.
		Bukkit.server = this;
	}
	
	public World addWorld(String name)
	{
		World world = new World(name);
		worlds.add(world);
		return world;
	}
	
	public Player join(String name, World world)
	{
		Player player = new Player(name, world.getSpawnLocation());
		players.add(player);
		world.entities.add(player);
		// Only the login event fires, while a real server also fires PlayerJoinEvent afterwards.
		pluginManager.callEvent(new PlayerLoginEvent(player));
		return player;
	}
	
	public JavaPlugin loadPlugin(InputStream yml) throws Exception
	{
		PluginDescriptionFile description = new PluginDescriptionFile(yml);
		JavaPlugin plugin = (JavaPlugin)Class.forName(description.getMain()).getDeclaredConstructor().newInstance();
		plugin.init(this, description, new File(folder, description.getName()));
		pluginManager.plugins.add(plugin);
		return plugin;
	}
	
	public boolean dispatchCommand(CommandSender sender, String line)
	{
		String[] words = line.split(" ");
		for(JavaPlugin plugin:pluginManager.plugins)
		{
			Command command = plugin.getCommand(words[0]);
			if(command != null && pluginManager.isPluginEnabled(plugin.getName()))
			{
				return command.getExecutor().onCommand(sender, command, words[0], Arrays.copyOfRange(words, 1, words.length));
			}
		}
		return false;
	}
	
	public List<World> getWorlds()
	{
		return worlds;
	}
	
	public List<Player> getOnlinePlayers()
	{
		return players;
	}
	
	public PluginManager getPluginManager()
	{
		return pluginManager;
	}
	
	public BukkitScheduler getScheduler()
	{
		return scheduler;
	}
	
	public Logger getLogger()
	{
		return logger;
	}
}
