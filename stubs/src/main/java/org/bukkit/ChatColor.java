// Stand-in for the server API.
package org.bukkit;

public enum ChatColor
{
	/**
	 * Only colours exist here, while Bukkit's ChatColor also has BOLD, RESET and other formats.
	 */
	BLACK('0'), DARK_BLUE('1'), DARK_GREEN('2'), DARK_AQUA('3'), DARK_RED('4'), DARK_PURPLE('5'), GOLD('6'), GRAY('7'),
	DARK_GRAY('8'), BLUE('9'), GREEN('a'), AQUA('b'), RED('c'), LIGHT_PURPLE('d'), YELLOW('e'), WHITE('f');
	
	final char code;
	
	ChatColor(char code)
	{
		this.code = code;
	}
	
	public String toString()
	{
		return "\u00a7" + code;
	}
	
	public static String translateAlternateColorCodes(char alt, String text)
	{
		char[] c = text.toCharArray();
		for(int i = 0; i < c.length - 1; i++)
		{
			if(c[i] == alt && "0123456789abcdefklmnor".indexOf(Character.toLowerCase(c[i + 1])) >= 0)
			{
				c[i] = '\u00a7';
				c[i + 1] = Character.toLowerCase(c[i + 1]);
			}
		}
		return new String(c);
	}
}
