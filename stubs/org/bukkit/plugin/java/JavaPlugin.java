// Bukkit API stand-in
package org.bukkit.plugin.java;
import java.util.logging.Logger;
import org.bukkit.Server;
import org.bukkit.command.*;
public abstract class JavaPlugin
{
	/**
	 * Bukkit's JavaPlugin has no public server field; here the harness must assign it before
	 * onEnable.
	 */
	public Server server;
	public Logger getLogger() { return Logger.getLogger(getClass().getSimpleName()); }
	public Server getServer() { return server; }
	public void onEnable() {}
	public void onDisable() {}
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) { return false; }
}
