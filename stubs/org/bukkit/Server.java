// Bukkit API stand-in
package org.bukkit;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.ServicesManager;
/**
 * Bukkit's Server has many more methods.
 */
public interface Server
{
	ServicesManager getServicesManager();
	boolean dispatchCommand(CommandSender sender, String commandLine);
}
