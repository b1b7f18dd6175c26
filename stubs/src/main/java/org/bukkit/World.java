// Stand-in for the game's world: blocks by whole-number position, AIR where none is set; effects are printed.
package org.bukkit;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.block.Block;

public class World {
	private final Map<String, Material> blocks = new HashMap<>();

	public Block getBlockAt(int x, int y, int z) {
		return new Block(blocks.getOrDefault(x + "," + y + "," + z, Material.AIR));
	}

	public void setType(int x, int y, int z, Material type) {
		blocks.put(x + "," + y + "," + z, type);
	}

	public void playEffect(Location location, Effect effect, int data) {
		System.out.println("effect " + effect + " at " + location.x + "," + location.y + "," + location.z);
	}
}
