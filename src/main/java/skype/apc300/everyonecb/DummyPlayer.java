package skype.apc300.everyonecb;

import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.entity.Player;

// The owner of a command block, standing at it, with the owner's permissions
public class DummyPlayer implements Player
{
	String name;
	Server server;
	World world;

	public DummyPlayer(String name, Server server, World world, int x, int y, int z)
	{
		this.name=name;
		this.server=server;
		this.world=world;
	}

	public String getName()
	{
		return name;
	}

	public Server getServer()
	{
		return server;
	}

	public boolean hasPermission(String perm)
	{
		return EveryoneCB.permission != null && EveryoneCB.permission.playerHas(world.getName(),name,perm);
	}
}
