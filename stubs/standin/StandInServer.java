// Game server stand-in: one command block, at 0,64,0 in world, that every player looks at
package standin;

import java.util.*;
import net.milkbowl.vault.permission.Permission;
import org.bukkit.*;
import org.bukkit.block.*;
import org.bukkit.command.*;
import org.bukkit.entity.*;
import org.bukkit.plugin.*;
import skype.apc300.everyonecb.*;

public class StandInServer implements Server, ServicesManager, Location, Block, CommandBlock
{
	EveryoneCB plugin=new EveryoneCB();
	Permission permission;
	Material type=Material.COMMAND;
	String name="@", command="";

	public StandInServer(String... grants)
	{
		permission=(world, player, perm) -> Arrays.asList(grants).contains(player+"="+perm);
		plugin.server=this;
		plugin.onEnable();
	}

	public static void main(String[] args)
	{
		StandInServer server=new StandInServer(args);
		Scanner in=new Scanner(System.in);
		while (in.hasNextLine())
		{
			server.run(in.nextLine());
		}
		server.plugin.onDisable();
	}

	// <player> <command line>, console <command line>, or power (the block fires)
	public void run(String input)
	{
		String[] words=input.trim().split(" ",2);
		if (words[0].equals("power") && !command.isEmpty())
		{
			dispatchCommand((BlockCommandSender) () -> this,command);
		}
		else if (words.length > 1)
		{
			dispatchCommand(words[0].equals("console") ? new ConsoleCommandSender() {} : new Typed(words[0]),words[1]);
		}
	}

	/**
	 * Unlike Bukkit, no command is executed: ecb lines go to the plugin, and the rest only get a
	 * player permission check and a printed line.
	 */
	public boolean dispatchCommand(CommandSender sender, String line)
	{
		String[] words=line.trim().split(" +");
		if (words[0].equals("ecb"))
		{
			return plugin.onCommand(sender,() -> "ecb","ecb",Arrays.copyOfRange(words,1,words.length));
		}
		if (sender instanceof Player && !((Player) sender).hasPermission("bukkit.command."+words[0]))
		{
			sender.sendMessage("No permission for /"+words[0]);
			return false;
		}
		System.out.println(sender.getName()+" ran /"+line);
		return true;
	}

	public ServicesManager getServicesManager() { return this; }
	public <T> RegisteredServiceProvider<T> getRegistration(Class<T> service) { return service.isInstance(permission) ? () -> service.cast(permission) : null; }
	public World getWorld() { return () -> "world"; }
	public int getBlockX() { return 0; }
	public int getBlockY() { return 64; }
	public int getBlockZ() { return 0; }
	public Material getType() { return type; }
	public void setType(Material type) { this.type=type; }
	public Location getLocation() { return this; }
	public CommandBlock getState() { return this; }
	public String getCommand() { return command; }
	public void setCommand(String command) { this.command=command; }
	public String getName() { return name; }
	public void setName(String name) { this.name=name; }
	/**
	 * Does nothing here, since this state is the block itself; in Bukkit it writes the state back
	 * to the world.
	 */
	public void update() {}

	class Typed extends DummyPlayer implements LivingEntity
	{
		Typed(String name) { super(name,StandInServer.this,getWorld(),0,64,0); }
		public Block getTargetBlock(HashSet<Byte> transparent, int maxDistance) { return StandInServer.this; }
	}
}
