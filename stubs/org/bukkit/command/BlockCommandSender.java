// Bukkit API stand-in
package org.bukkit.command;
import org.bukkit.block.Block;
public interface BlockCommandSender extends CommandSender
{
	Block getBlock();
	/**
	 * Bukkit gives getName no default.
	 */
	default String getName() { return getBlock().getState().getName(); }
}
