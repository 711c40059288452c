/*
 * Answers the clonez command in three ways. With no argument it shows the plug-in's name, version
 * and authors. With reload, in any letter case, it rereads config.yml and restarts the plug-in.
 * With any other first argument it reports an error. Each reply goes through send, which colours
 * it by tone and puts Data's prefix in front.
 */
package com.garvavel.CloneZ.Commands;

import com.garvavel.CloneZ.ChatTone;
import com.garvavel.CloneZ.CloneZ;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.PluginDescriptionFile;

public class CommandHandler implements CommandExecutor
{
	CloneZ plugin;
	PluginDescriptionFile pdf;
	
	public CommandHandler(CloneZ plugin, PluginDescriptionFile pdf)
	{
		this.plugin = plugin;
		this.pdf = pdf;
	}
	
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args)
	{
		if(args.length == 0)
		{
			send(sender, ChatTone.SPECIAL, pdf.getName() + " version " + pdf.getVersion() + " by " + pdf.getAuthors() + ". Usage: /clonez reload");
		}
		else if(args[0].equalsIgnoreCase("reload"))
		{
			// onDisable saves the players' kills and thirst into the new config, and onEnable
			// builds Data, the listeners and the tasks from it.
			plugin.reloadConfig();
			plugin.getData().config = plugin.getConfig();
			plugin.getServer().getPluginManager().disablePlugin(plugin);
			plugin.getServer().getPluginManager().enablePlugin(plugin);
			send(sender, ChatTone.SUCCESS, "Configuration reloaded!");
		}
		else
		{
			send(sender, ChatTone.ERROR, "Unknown argument. Usage: /clonez reload");
		}
		// Every branch returns true, so Bukkit never adds the command's usage text on its own.
		return true;
	}
	
	private void send(CommandSender sender, ChatTone tone, String text)
	{
		// Any tone other than ERROR and SUCCESS, such as SPECIAL, is shown in gold.
		ChatColor colour = ChatColor.GOLD;
		if(tone == ChatTone.ERROR) colour = ChatColor.RED;
		if(tone == ChatTone.SUCCESS) colour = ChatColor.GREEN;
		sender.sendMessage(colour + plugin.getData().prefix + text);
	}
}
