// Bukkit API stand-in
package org.bukkit.block;
import org.bukkit.*;
public interface Block
{
	Material getType();
	void setType(Material type);
	Location getLocation();
	/**
	 * Returns CommandBlock here; Bukkit's getState returns BlockState, which callers must cast.
	 */
	CommandBlock getState();
}
