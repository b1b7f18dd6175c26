/*
 * Dispatches the trampolineplus command by its first argument to setblock, enable, disable or
 * selector, changing state through the shared TPlus instance, whose setters persist it to the
 * config. A missing argument or an unknown subcommand prints the usage template. Every path
 * returns true, so Bukkit never shows its own usage text, and failed permission checks end
 * silently.
 */
package de.almefen.tplus.commands;

import de.almefen.tplus.Messages;
import de.almefen.tplus.TPlus;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class MainCommand implements CommandExecutor
{
	private TPlus pl;
	
	public MainCommand(TPlus pl)
	{
		this.pl = pl;
	}
	
	@Override
	public boolean onCommand(CommandSender cs, Command cmd, String label, String[] args)
	{
		if(args.length == 0)
		{
			return onInfoRequest(cs);
		}
		
		if(args[0].equalsIgnoreCase("setblock"))
		{
			// Both the tplus.setblock permission and operator status are required; failing either
			// ends the command with no message.
			if(!cs.hasPermission("tplus.setblock") || !cs.isOp())
			{
				return true;
			}
			
			if(args.length <= 1)
			{
				cs.sendMessage(String.format(Messages.INVALID_CMD, "/tplus setblock <id>"));
				return true;
			}
			
			// tryParse returns -1 for non-numbers, so "abc" and a typed "-1" both get this
			// message.
			int id = pl.tryParse(args[1]);
			if(id == -1)
			{
				cs.sendMessage(Messages.PREFIX + "ID is not a valid number!");
				return true;
			}
			
			// Unknown ids give null; the solid check repeats the silent guard in setBlock so the
			// sender gets a reason instead of no visible change.
			if(Material.getMaterial(id) == null || !Material.getMaterial(id).isSolid())
			{
				cs.sendMessage(Messages.PREFIX + "Invalid trampoline block! ID is not a solid block!");
				return true;
			}
			
			pl.setBlock(Material.getMaterial(id));
			cs.sendMessage(Messages.PREFIX + "Trampoline block set to " + pl.getBlock().name() + ".");
			
		}
		else if(args[0].equalsIgnoreCase("enable"))
		{
			if(!cs.hasPermission("tplus.setenabled") || !cs.isOp())
			{
				return true;
			}
			
			// Only a change of state is written to the config; a successful toggle sends no
			// confirmation.
			if(!pl.isTrampolineEnabled())
			{
				pl.setTrampolineEnabled(true);
			}
			else
			{
				cs.sendMessage(Messages.PREFIX + "Trampoline is already enabled!");
			}
		}
		else if(args[0].equalsIgnoreCase("disable"))
		{
			if(!cs.hasPermission("tplus.setenabled") || !cs.isOp())
			{
				return true;
			}
			
			if(pl.isTrampolineEnabled())
			{
				pl.setTrampolineEnabled(false);
			}
			else
			{
				cs.sendMessage(Messages.PREFIX + "Trampoline is already disabled!");
			}
		}
		else if(args[0].equalsIgnoreCase("selector"))
		{
			// Console senders have no inventory and are ignored silently.
			if(!(cs instanceof Player))
			{
				return true;
			}
			
			if(!cs.hasPermission("tplus.giveselector") || !cs.isOp())
			{
				return true;
			}
			
			((Player)cs).getInventory().addItem(pl.getSelectorItem());
			cs.sendMessage(Messages.PREFIX + "Use Block Selector via right-click. Selected block MUST BE solid.");
		}
		else
		{
			cs.sendMessage(String.format(Messages.INVALID_CMD, "/tplus <subcommand> [args] " + ChatColor.DARK_GRAY + " || Valid subcommands are: setblock, enable, disable, selector. For detailed command help see BukkitDev!"));
		}
		
		return true;
	}
	
	/************************************
	 * Handles the call when no args were given
	 ************************************/
	private boolean onInfoRequest(CommandSender cs)
	{
		cs.sendMessage(String.format(Messages.INVALID_CMD, "/tplus <subcommand> [args] " + ChatColor.DARK_GRAY + " || Valid subcommands are: setblock, enable, disable, selector. For detailed command help see BukkitDev!"));
		return true;
	}
	
	
	
}
