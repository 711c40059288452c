// Stand-in for the server API.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;

import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.PluginDescriptionFile;

public class JavaPlugin
{
	Server server;
	PluginDescriptionFile description;
	File dataFolder;
	FileConfiguration config;
	final Map<String, Command> commands = new HashMap<String, Command>();
	
	public void init(Server server, PluginDescriptionFile description, File dataFolder)
	{
		this.server = server;
		this.description = description;
		this.dataFolder = dataFolder;
		for(String name:description.getCommands()) commands.put(name, new Command());
	}
	
	public void onEnable()
	{
	}
	
	public void onDisable()
	{
	}
	
	public Server getServer()
	{
		return server;
	}
	
	public PluginDescriptionFile getDescription()
	{
		return description;
	}
	
	public String getName()
	{
		return description.getName();
	}
	
	public Logger getLogger()
	{
		return Logger.getLogger(getName());
	}
	
	public Command getCommand(String name)
	{
		return commands.get(name);
	}
	
	public File getDataFolder()
	{
		return dataFolder;
	}
	
	public FileConfiguration getConfig()
	{
		if(config == null) reloadConfig();
		return config;
	}
	
	/**
	 * Reads only the data folder's config.yml, while Bukkit also loads the config.yml bundled in
	 * the jar as defaults.
	 */
	public void reloadConfig()
	{
		config = new FileConfiguration();
		try
		{
			config.load(new File(dataFolder, "config.yml"));
		}
		catch(IOException e)
		{
			getLogger().severe("Could not read config.yml: " + e);
		}
	}
	
	public void saveConfig()
	{
		try
		{
			getConfig().save(new File(dataFolder, "config.yml"));
		}
		catch(IOException e)
		{
			getLogger().severe("Could not save config.yml: " + e);
		}
	}
}
