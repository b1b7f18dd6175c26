/*
 * Handles the trampolineplus command. With no arguments it returns true without output. setblock
 * changes the trampoline block by numeric id, while enable and disable switch the flag. Any other
 * first argument returns false, so the server shows the command's usage. Each change is persisted
 * through the plugin's setters.
 */
package de.almefen.tplus.commands;

import de.almefen.tplus.Messages;
import de.almefen.tplus.TPlus;

import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class MainCommand implements CommandExecutor {
	
	private TPlus pl;
	
	public MainCommand(TPlus pl) {
		this.pl = pl;
	}

	@Override
	public boolean onCommand(CommandSender cs, Command cmd, String label,
			String[] args) {
		if (args.length == 0) {
			return onInfoRequest(cs);
		}
		if (args[0].equalsIgnoreCase("setblock")) {
			// Both the permission and operator status are required; a sender lacking either gets
			// no message, and returning true suppresses the usage text.
			if (cs.hasPermission("tplus.setblock") && cs.isOp()) {
				if (args.length > 1) {
					// unknown or non-numeric ids are treated like non-solid blocks
					Material block = null;
					try {
						block = Material.getMaterial(Integer.parseInt(args[1]));
					} catch (NumberFormatException ex) {
						block = null;
					}
					// This is checked here because setBlock silently ignores non-solid materials,
					// which would otherwise make the success message report the old block.
					if (block != null && block.isSolid()) {
						pl.setBlock(block);
						cs.sendMessage(Messages.PREFIX + "Trampoline block set to " + pl.getBlock().name() + ".");
						return true;
					}else {
						cs.sendMessage(Messages.PREFIX + "Invalid trampoline block! ID is not a solid block!");
						return true;
					}
				}else {
					cs.sendMessage(String.format(Messages.INVALID_CMD, "/tplus setblock <id>"));
					return true;
				}
			}else {
				return true;
			}
		}else if (args[0].equalsIgnoreCase("enable")) {
			if (cs.hasPermission("tplus.setenabled") && cs.isOp()) {
				// Asking for the current state only sends a notice, while an actual change sends
				// no confirmation.
				if (!pl.isTrampolineEnabled()) {
					pl.setTrampolineEnabled(true);
				}else {
					cs.sendMessage(Messages.PREFIX + "Trampoline is already enabled!");
				}
				return true;
			}else {
				return true;
			}
		}else if (args[0].equalsIgnoreCase("disable")) {
			if (cs.hasPermission("tplus.setenabled") && cs.isOp()) {
				if (pl.isTrampolineEnabled()) {
					pl.setTrampolineEnabled(false);
				}else {
					cs.sendMessage(Messages.PREFIX + "Trampoline is already disabled!");
				}
				return true;
			}else {
				return true;
			}
		}else {
			return false;
		}
	}
	
	/**
	 * Always returns true with no output, so a bare command is accepted silently.
	 */
	private boolean onInfoRequest(CommandSender cs) {
		return true;
	}

}
