/*
 * Plugin entry point that holds the trampoline's enabled flag and block material. Both are loaded
 * from the config when the plugin is enabled and written back whenever a setter changes them.
 * onEnable registers the listener and the command only after loading, so both read the configured
 * values rather than the field defaults.
 */
package de.almefen.tplus;

import de.almefen.tplus.commands.MainCommand;

import org.bukkit.Material;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class TPlus extends JavaPlugin {
	
	private boolean tenabled = true;
	private Material tblock = Material.SPONGE;
	
	@Override
	public void onEnable() {
		getConfig().addDefault("trampoline.enabled", tenabled);
		getConfig().addDefault("trampoline.blockid", tblock.getId());
		// Writes the defaults into the saved file, so missing keys appear on disk with the field
		// values.
		getConfig().options().copyDefaults(true);
		saveConfig();
		tenabled = getConfig().getBoolean("trampoline.enabled");
		// An id with no matching material, or one that is not a block, falls back to sponge.
		tblock = Material.getMaterial(getConfig().getInt("trampoline.blockid"));
		if (tblock == null || !tblock.isBlock()) {
			tblock = Material.SPONGE;
		}
		PluginManager pm = getServer().getPluginManager();
		pm.registerEvents(new TListener(this), this);
		getCommand("trampolineplus").setExecutor(new MainCommand(this));
	}
	
	public boolean isTrampolineEnabled() {
		return tenabled;
	}
	
	/**
	 * Sets the flag and saves it in the config file.
	 */
	public void setTrampolineEnabled(boolean enabled) {
		tenabled = enabled;
		getConfig().set("trampoline.enabled", enabled);
		saveConfig();
	}
	
	public Material getBlock() {
		return tblock;
	}
	
	public void setBlock(Material block) {
		// A non-solid material is ignored with nothing saved, so callers must check isSolid
		// themselves to report an accurate result.
		if (!block.isSolid()) return;
		tblock = block;
		getConfig().set("trampoline.blockid", block.getId());
		saveConfig();
	}

}
