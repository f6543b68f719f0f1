// Bukkit API stand-in
package org.bukkit.block;
public interface CommandBlock
{
	String getCommand();
	void setCommand(String command);
	String getName();
	void setName(String name);
	/**
	 * Returns void here; Bukkit's BlockState.update returns a boolean.
	 */
	void update();
}
