// Bukkit API stand-in
package org.bukkit.entity;
import java.util.HashSet;
import org.bukkit.block.Block;
/**
 * Bukkit's LivingEntity also extends Entity.
 */
public interface LivingEntity
{
	Block getTargetBlock(HashSet<Byte> transparent, int maxDistance);
}
