// Stand-in for the Bukkit API (no registry serves it): the effect the plug-in plays.
package org.bukkit;

public enum Effect {
	BOW_FIRE
}
