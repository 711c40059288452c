// Stand-in for the server API.
package org.bukkit.configuration;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ConfigurationSection
{
	protected final Map<String, Object> map;
	
	public ConfigurationSection(Map<String, Object> map)
	{
		this.map = map;
	}
	
	public Object get(String path)
	{
		Object at = map;
		for(String key:path.split("\\."))
		{
			if(!(at instanceof Map)) return null;
			at = ((Map<?, ?>)at).get(key);
		}
		return at;
	}
	
	@SuppressWarnings("unchecked")
	public void set(String path, Object value)
	{
		String[] keys = path.split("\\.");
		Map<String, Object> at = map;
		for(int i = 0; i < keys.length - 1; i++)
		{
			if(!(at.get(keys[i]) instanceof Map)) at.put(keys[i], new LinkedHashMap<String, Object>());
			at = (Map<String, Object>)at.get(keys[i]);
		}
		if(value == null) at.remove(keys[keys.length - 1]);
		else at.put(keys[keys.length - 1], value);
	}
	
	public boolean contains(String path)
	{
		return get(path) != null;
	}
	
	/**
	 * The deep flag is ignored and only top-level keys come back, unlike Bukkit, which with deep
	 * true also lists every nested key as a dotted path.
	 */
	public Set<String> getKeys(boolean deep)
	{
		return map.keySet();
	}
	
	@SuppressWarnings("unchecked")
	public ConfigurationSection getConfigurationSection(String path)
	{
		Object v = get(path);
		return v instanceof Map ? new ConfigurationSection((Map<String, Object>)v) : null;
	}
	
	public boolean getBoolean(String path)
	{
		return Boolean.TRUE.equals(get(path));
	}
	
	public int getInt(String path)
	{
		Object v = get(path);
		return v instanceof Number ? ((Number)v).intValue() : 0;
	}
	
	public double getDouble(String path)
	{
		Object v = get(path);
		return v instanceof Number ? ((Number)v).doubleValue() : 0;
	}
	
	public String getString(String path)
	{
		Object v = get(path);
		return v == null ? null : v.toString();
	}
	
	public List<String> getStringList(String path)
	{
		Object v = get(path);
		if(v instanceof Object[]) v = Arrays.asList((Object[])v);
		List<String> list = new ArrayList<String>();
		if(v instanceof List) for(Object o:(List<?>)v) list.add(String.valueOf(o));
		return list;
	}
}
