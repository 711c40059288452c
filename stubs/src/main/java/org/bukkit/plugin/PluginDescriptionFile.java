// Stand-in for the server API.
package org.bukkit.plugin;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.yaml.snakeyaml.Yaml;

public class PluginDescriptionFile
{
	final Map<String, Object> yml;
	
	public PluginDescriptionFile(InputStream in)
	{
		yml = new Yaml().load(in);
	}
	
	public String getName()
	{
		return String.valueOf(yml.get("name"));
	}
	
	public String getVersion()
	{
		return String.valueOf(yml.get("version"));
	}
	
	public String getMain()
	{
		return String.valueOf(yml.get("main"));
	}
	
	/**
	 * Reads only the author key, while Bukkit also adds the entries under authors.
	 */
	public List<String> getAuthors()
	{
		List<String> authors = new ArrayList<String>();
		if(yml.containsKey("author")) authors.add(String.valueOf(yml.get("author")));
		return authors;
	}
	
	@SuppressWarnings("unchecked")
	public Set<String> getCommands()
	{
		return ((Map<String, Object>)yml.getOrDefault("commands", new HashMap<String, Object>())).keySet();
	}
}
