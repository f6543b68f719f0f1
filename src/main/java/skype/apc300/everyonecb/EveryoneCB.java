/*
 * Lets players store commands in command blocks that later run under the storing player's name. A
 * player looks at a command block and uses /ecb set, add, who, name or break; set and add write an
 * "ecb ..." command into the block and rename the block after the player, which marks ownership.
 * When the block fires, onCommand receives a block sender and dispatches the stored words as a
 * player built from the block's name and position. Vault's permission service is looked up on
 * enable and kept in a static field.
 */
package skype.apc300.everyonecb;

import net.milkbowl.vault.permission.Permission;

import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.CommandBlock;
import org.bukkit.command.BlockCommandSender;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.plugin.RegisteredServiceProvider;
import org.bukkit.plugin.java.JavaPlugin;

public final class EveryoneCB extends JavaPlugin
{
	/**
	 * Assigned only when a Vault provider is registered, otherwise it stays null; the code shown
	 * here never reads it.
	 */
	public static Permission permission = null;
	
	@Override
	public void onEnable()
	{
	        getLogger().info("EveryoneCommandBlock Enabled");
	        setupPermissions();
	}
   
	 
	    private boolean setupPermissions()
	    {
	        RegisteredServiceProvider<Permission> permissionProvider = getServer().getServicesManager().getRegistration(net.milkbowl.vault.permission.Permission.class);
	        if (permissionProvider != null) {
	            permission = permissionProvider.getProvider();
	        }
	        return (permission != null);
	    }

	@Override
	 
	public void onDisable() 
	{
	    getLogger().info("EveryoneCommandBlock Disabled");
	}
	 
	@Override
	@SuppressWarnings("deprecation")
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) 
	{
		
		if (!cmd.getName().equals("ecb"))
        {
            return false;
        }
		
		String name=sender.getName();
		
		// args[0] is the subcommand for players and the command to run for blocks, so an empty
		// array must be rejected before indexing.
		if (args.length <= 0)
		{
			
			sender.sendMessage("[ECB] The /ecb command requires at least one parameter");
            return false;
		}
	
		String concatargs="";
		
		// Joins every argument after the first, each followed by a space: ["set","give","x"] gives
		// "give x ".
		for (int i=1;i <args.length;i++){
			concatargs+=args[i]+" ";
		}
		
		if (sender instanceof ConsoleCommandSender)
		{
			sender.sendMessage("[ECB]Not desgined for console, commandblock or player only");
            return false;
		}
		
		if (sender instanceof BlockCommandSender)
		{
			// Run the stored command as a stand-in player located at the command block
			Block block=((BlockCommandSender) sender).getBlock();
			Player dummy=new DummyPlayer(name,getServer(),block.getLocation().getWorld(),block.getLocation().getBlockX(),block.getLocation().getBlockY(),block.getLocation().getBlockZ());
			// A block storing "ecb give x" arrives with args ["give","x"], so "give x " is
			// dispatched under the block's name.
			dummy.getServer().dispatchCommand(dummy,args[0]+" "+concatargs );
			

		}
		
		else if (sender instanceof Player) 
		{
			// Looks at most 10 blocks along the player's line of sight.
			Block block=((LivingEntity) sender).getTargetBlock(null,10);
			
			if (block.getType() !=Material.COMMAND)
			{
				sender.sendMessage("[ECB] EveryoneCommandBlock. Version 1.1 by blockmaker");
				sender.sendMessage("[ECB] cursor pointed on command block");
				sender.sendMessage("/ecb set|add|who|name|break");
				return true;
			}
				
			CommandBlock cblock=(CommandBlock) block.getState();
			String ccommand=cblock.getCommand();
			String bname=cblock.getName();
			
			
			
			if (args[0].equals("set"))
			{       
			
				// Only a block still named "@" or already named after this player may be changed;
				// the same check guards add, name and break.
				if (!(bname.equals("@") || bname.equals(name)))
				{
					sender.sendMessage("[ECB]Unable to change, owned by:"+bname);
					return true;
				}
			
				cblock.setName(name);
				cblock.setCommand("ecb "+concatargs);
				cblock.update();
				sender.sendMessage("[ECB]Sucessful:Name assigned '"+name+"'");
				sender.sendMessage("[ECB]Command assigned:"+concatargs);
				return true;
			}
			
			if (args[0].equals("add"))
			{       
			
				if (!(bname.equals(name) | bname.equals("@")))
				{
					sender.sendMessage("[ECB]Unable to change, owned by:"+bname);
					return true;
				}
				cblock.setName(name);
				// Appends to the stored command; because concatargs ends with a space, repeated
				// adds keep the words separated.
				cblock.setCommand(ccommand+concatargs);
				cblock.update();
				sender.sendMessage("[ECB]Sucessful:Name assigned '"+name+"'");
				sender.sendMessage("[ECB]Command assigned:"+ccommand+concatargs);
				return true;
			}
			
			if (args[0].equals("who"))
			{
				sender.sendMessage("[ECB]Name/Owner= "+bname);
				return true;
			}            
			
			if (args[0].equals("name"))
			{
				if (!(bname.equals(name) || bname.equals("@")))
				{
					sender.sendMessage("[ECB]Unable to change, owned by:"+bname);
					return true;
				}
				// Trimming drops the trailing space that the join leaves.
				cblock.setName(concatargs.trim());
				cblock.update();
				sender.sendMessage("[ECB]Changed Name= "+concatargs);
				return true;
			}
			
			if (args[0].equals("break"))
			{
				if ((bname.equals(name)) | (bname.equals("@")))
				{
					// Setting the block to air removes it.
					block.setType(Material.AIR);
					return true;
				}
				
				sender.sendMessage("[ECB]Unable to break, owned by:"+bname);
				return true;
			}
			
			sender.sendMessage("[ECB] EveryoneCommandBlock. Version 1.1 by blockmaker");
			sender.sendMessage("/ecb set|add|who|name|break");                
		}
		return true;
	}
}
