package de.almefen.tplus;

import de.almefen.tplus.commands.MainCommand;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class TPlus extends JavaPlugin
{
	private boolean tenabled = true;
	private Material tblock =  Material.SPONGE;
	private Material tselectitem = Material.STICK;
	
	/**
	 * The fields act as defaults; the config file's values override them on every enable.
	 */
	public void onEnable()
	{
		/****************************
		 * FileConfig-binding
		 ***************************/
		this.getConfig().addDefault("trampoline.enabled", tenabled);
		this.getConfig().addDefault("trampoline.blockid", tblock.getId());
		this.getConfig().addDefault("trampoline.selectoritem", tselectitem.getId());
		
		// copyDefaults followed by saveConfig writes only missing keys to disk and keeps existing
		// values.
		this.getConfig().options().copyDefaults(true);
		this.saveConfig();
		
		/**************************
		 * Config-values loading (well duh)
		 *************************/
		this.tenabled = this.getConfig().getBoolean("trampoline.enabled");
		
		// The config holds numeric material ids, not names.
		this.tblock = Material.getMaterial(this.getConfig().getInt("trampoline.blockid"));
		this.tselectitem = Material.getMaterial(this.getConfig().getInt("trampoline.selectoritem"));
		
		// An unknown material or one that is not a block falls back to SPONGE.
		if(tblock == null || !tblock.isBlock())
		{
			this.tblock = Material.SPONGE;
		}
		
		// An unknown selector item falls back to STICK.
		if(tselectitem == null)
		{
			this.tselectitem = Material.STICK;
		}
		
		/***************************
		 * EventListener-binding
		 **************************/
		PluginManager pm = this.getServer().getPluginManager();
		pm.registerEvents(new TListener(this), this);
		
		/**************************
		 * CommandExecutor-binding
		 *************************/
		this.getCommand("trampolineplus").setExecutor(new MainCommand(this));
	}
	
	/***********************************
	 * Returns, if the trampoline functionality is enabled
	 ***********************************/
	public boolean isTrampolineEnabled()
	{
		return tenabled;
	}
	
	/***********************************
	 * Sets, if the trampoline functionality is enabled
	 ***********************************/
	public void setTrampolineEnabled(boolean enabled)
	{
		tenabled = enabled;
		this.getConfig().set("trampoline.enabled", enabled);
		this.saveConfig();
	}	
	
	/************************************
	 * Returns the block used for trampoline
	 ************************************/
	public Material getBlock()
	{
		return tblock;
	}
	
	/***********************************
	 * Sets the block used as trampoline
	 ***********************************/
	public void setBlock(Material block)
	{
		// Non-solid materials are ignored without notice, so callers check first to report errors.
		if(!block.isSolid())
		{
			return;
		}
		tblock = block;
		this.getConfig().set("trampoline.blockid", block.getId());
		this.saveConfig();
	}
	
	/***********************************
	 * Tries to parse the given string, returns -1 if the string is not a valid integer
	 ***********************************/
	public int tryParse(String input)
	{
		try
		{
			return Integer.parseInt(input);
		}
		catch(NumberFormatException e)
		{
			// The string "-1" also yields -1, so callers treat it as invalid too.
			return -1;
		}
	}
	
	/************************************
	 * Gets a new ItemStack containing the selector item
	 ************************************/
	public ItemStack getSelectorItem()
	{
		// A new stack is built on each call; callers compare only its type.
		return new ItemStack(tselectitem);
	}
}
