/*
 * Chat text constants: a colored prefix and a usage-error template whose %s is filled by
 * String.format with the usage text.
 */
package de.almefen.tplus;

import org.bukkit.ChatColor;

public class Messages
{
	/**********************************
	 * String constants for messages
	 **
	 */
	public static final String PREFIX = ChatColor.DARK_GREEN + "Trampoline" + ChatColor.GREEN + "+" + ChatColor.GRAY + ">> " + ChatColor.DARK_GRAY;
	public static final String INVALID_CMD = PREFIX + " Invalid command usage! || Usage: " + ChatColor.DARK_AQUA + "%s";
}
