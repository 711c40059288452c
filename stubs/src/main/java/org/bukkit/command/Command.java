// Stand-in for the server API.
package org.bukkit.command;

public class Command
{
	CommandExecutor executor;
	
	public void setExecutor(CommandExecutor executor)
	{
		this.executor = executor;
	}
	
	public CommandExecutor getExecutor()
	{
		return executor;
	}
}
