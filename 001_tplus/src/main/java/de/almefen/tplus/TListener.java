/*
 * Reacts to two player events using state held by the shared TPlus plugin. Moving while standing
 * on the configured block launches the player upward. Right-clicking a block while holding the
 * selector item makes that block's material the trampoline block through TPlus.setBlock, which
 * also saves it to the config.
 */
package de.almefen.tplus;

import org.bukkit.Effect;
import org.bukkit.Location;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.util.Vector;

public class TListener implements Listener
{
	private TPlus pl;
	
	public TListener(TPlus pl)
	{
		this.pl = pl;
	}
	
	/*****************************
	 * Handles the trampoline when the player moves
	 *****************************/
	@EventHandler(priority = EventPriority.HIGHEST, ignoreCancelled = false)
	public void onTrampolineTouch(PlayerMoveEvent e)
	{
		if(!pl.isTrampolineEnabled())
		{
			return;
		}
		
		// Location one block below the player's position, the block being stood on.
		Location locUnterSpieler = e.getPlayer().getLocation().add(0, -1, 0);
		if(locUnterSpieler.getBlock().getTypeId() == pl.getBlock().getId())
		{
			// Overwrites the velocity with 0.1 along x and 4 upward, so every move event that
			// finds the block underneath launches the player again.
			e.getPlayer().setVelocity(new Vector(0.1, 4, 0));
			e.getPlayer().getWorld().playEffect(e.getPlayer().getLocation(), Effect.BOW_FIRE, 0);
		}
	}
	
	/******************************
	 * Handles so called "Block Selector"
	 ******************************/
	@EventHandler
	public void onSelectBlock(PlayerInteractEvent e)
	{
		if(e.getAction() != Action.RIGHT_CLICK_BLOCK)
		{
			return;
		}
		
		if(e.getPlayer().getItemInHand().getType() != pl.getSelectorItem().getType())
		{
			return;
		}
		
		if(!e.getPlayer().hasPermission("tplus.useselector"))
		{
			return;
		}
		
		// setBlock ignores a non-solid material silently, so this check is what tells the player
		// why nothing changed.
		if(!e.getClickedBlock().getType().isSolid())
		{
			e.getPlayer().sendMessage(Messages.PREFIX + "Invalid trampoline block! Selected block is not solid!");
			return;
		}
		
		pl.setBlock(e.getClickedBlock().getType());
		e.getPlayer().sendMessage(Messages.PREFIX + "Trampoline block set to " + pl.getBlock().name() + ".");
	}
	
}
