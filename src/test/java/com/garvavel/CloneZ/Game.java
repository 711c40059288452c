package com.garvavel.CloneZ;

import java.io.ByteArrayInputStream;
import java.io.File;

import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;

/**
 * Starts the stand-in server with the world "world" and enables the plug-in from plugin.yml.
 */
public abstract class Game
{
	@Rule
	public TemporaryFolder dir = new TemporaryFolder();
	File folder;
	Server server;
	World world;
	CloneZ plugin;
	Data data;
	
	/**
	 * Writes the settings (path, value, ...) into config.yml first and enables TagAPI first when
	 * asked. A second start in one test keeps the folder.
	 */
	void start(boolean tagApi, Object... settings) throws Exception
	{
		if(folder == null) folder = dir.newFolder();
		server = new Server(folder);
		world = server.addWorld("world");
		write(settings);
		if(tagApi) server.getPluginManager().enablePlugin(server.loadPlugin(new ByteArrayInputStream("name: TagAPI\nmain: org.kitteh.tag.TagAPI".getBytes())));
		plugin = (CloneZ)server.loadPlugin(Game.class.getResourceAsStream("/plugin.yml"));
		server.getPluginManager().enablePlugin(plugin);
		data = plugin.getData();
	}
	
	void write(Object... settings) throws Exception
	{
		File file = new File(folder, "CloneZ/config.yml");
		FileConfiguration config = new FileConfiguration();
		config.load(file);
		for(int i = 0; i < settings.length; i += 2) config.set((String)settings[i], settings[i + 1]);
		config.save(file);
	}
	
	<T extends Event> T fire(T event)
	{
		server.getPluginManager().callEvent(event);
		return event;
	}
	
	Player join(String name)
	{
		return server.join(name, world);
	}
	
	Location at(double x, double y)
	{
		return new Location(world, x, y, 0);
	}
}
