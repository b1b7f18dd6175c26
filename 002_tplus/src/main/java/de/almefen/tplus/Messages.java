/*
 * Chat text constants: a colored plugin prefix and a usage-error template whose %s takes the
 * command syntax.
 */
package de.almefen.tplus;

import org.bukkit.ChatColor;

public class Messages {
	
	public static final String PREFIX = ChatColor.DARK_GREEN + "Trampoline" + ChatColor.GREEN + "+ " + ChatColor.GRAY + ">> " + ChatColor.DARK_GRAY;
	
	public static final String INVALID_CMD = PREFIX + " Invalid command usage! || Usage: " + ChatColor.DARK_AQUA + "%s";

}
