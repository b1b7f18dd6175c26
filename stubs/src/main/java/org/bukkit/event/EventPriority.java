// Stand-in for the Bukkit API (no registry serves it): handler priorities.
package org.bukkit.event;

public enum EventPriority {
	NORMAL, HIGHEST
}
