// Bukkit API stand-in
package org.bukkit.entity;
import org.bukkit.Server;
import org.bukkit.command.CommandSender;
/**
 * Bukkit's Player also extends LivingEntity.
 */
public interface Player extends CommandSender
{
	Server getServer();
	boolean hasPermission(String name);
}
