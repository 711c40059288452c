// Stand-in for the server API.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.configuration.ConfigurationSection;
import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class FileConfiguration extends ConfigurationSection
{
	final Map<String, Object> defaults = new LinkedHashMap<String, Object>();
	
	public FileConfiguration()
	{
		super(new LinkedHashMap<String, Object>());
	}
	
	public void addDefault(String path, Object value)
	{
		defaults.put(path, value);
	}
	
	public FileConfiguration options()
	{
		return this;
	}
	
	/**
	 * Copies missing defaults into the map at once, while in Bukkit this call only sets an option
	 * flag.
	 */
	public FileConfiguration copyDefaults(boolean copy)
	{
		for(String path:defaults.keySet())
		{
			if(copy && !contains(path)) set(path, defaults.get(path));
		}
		return this;
	}
	
	public void load(File file) throws IOException
	{
		// A missing file is skipped quietly, while Bukkit throws.
		if(!file.exists()) return;
		try(Reader in = new FileReader(file))
		{
			Map<String, Object> read = new Yaml().load(in);
			if(read != null) map.putAll(read);
		}
	}
	
	public void save(File file) throws IOException
	{
		file.getParentFile().mkdirs();
		DumperOptions options = new DumperOptions();
		options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		try(Writer out = new FileWriter(file))
		{
			new Yaml(options).dump(map, out);
		}
	}
}
