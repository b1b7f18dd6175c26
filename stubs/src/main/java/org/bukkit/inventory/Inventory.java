// Stand-in for the Bukkit API (no registry serves it): a player's items, slot 0 first.
package org.bukkit.inventory;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class Inventory {
	private final List<ItemStack> items = new ArrayList<>();

	public void addItem(ItemStack... added) {
		items.addAll(Arrays.asList(added));
	}

	public ItemStack getItem(int slot) {
		return slot < items.size() ? items.get(slot) : null;
	}
}
