// Stand-in for the Bukkit API (no registry serves it): a few materials with their real numeric ids.
package org.bukkit;

public enum Material {
	AIR(0, true, false), STONE(1, true, true), SPONGE(19, true, true), TORCH(50, true, false), STICK(280, false, false);

	private final int id;
	private final boolean block;
	private final boolean solid;

	Material(int id, boolean block, boolean solid) {
		this.id = id;
		this.block = block;
		this.solid = solid;
	}

	public int getId() {
		return id;
	}

	public boolean isBlock() {
		return block;
	}

	public boolean isSolid() {
		return solid;
	}

	public static Material getMaterial(int id) {
		for (Material material : values()) {
			if (material.id == id) {
				return material;
			}
		}
		return null;
	}
}
