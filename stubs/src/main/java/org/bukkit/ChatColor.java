// Stand-in for the Bukkit API (no registry serves it): chat colour codes.
package org.bukkit;

public enum ChatColor {
	DARK_AQUA('3'), DARK_GREEN('2'), DARK_GRAY('8'), GRAY('7'), GREEN('a');

	private final char code;

	ChatColor(char code) {
		this.code = code;
	}

	@Override
	public String toString() {
		return "\u00A7" + code;
	}
}
