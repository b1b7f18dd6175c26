// Stand-in for the Bukkit API (no registry serves it): a player standing at 0,65,0; permissions default to operators.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.util.Vector;

public class Player implements CommandSender {
	private final World world;
	private final boolean op;
	private final Inventory inventory = new Inventory();
	private final List<String> messages = new ArrayList<>();
	private Vector velocity = new Vector(0, 0, 0);

	public Player(World world, boolean op) {
		this.world = world;
		this.op = op;
	}

	/**
	 * Fixed at 0,65,0, unlike Bukkit, which gives the player's current position.
	 */
	public Location getLocation() {
		return new Location(world, 0, 65, 0);
	}

	public World getWorld() {
		return world;
	}

	public Inventory getInventory() {
		return inventory;
	}

	public ItemStack getItemInHand() {
		ItemStack item = inventory.getItem(0);
		return item == null ? new ItemStack(Material.AIR) : item;
	}

	public Vector getVelocity() {
		return velocity;
	}

	public void setVelocity(Vector velocity) {
		this.velocity = velocity;
	}

	public String takeMessages() {
		String shown = String.join("\n", messages);
		messages.clear();
		return shown;
	}

	@Override
	public void sendMessage(String message) {
		messages.add(message);
		System.out.println(message.replaceAll("\u00A7.", ""));
	}

	/**
	 * Ignores the name and answers with operator status; Bukkit checks the named permission.
	 */
	@Override
	public boolean hasPermission(String name) {
		return op;
	}

	@Override
	public boolean isOp() {
		return op;
	}
}
