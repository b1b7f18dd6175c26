/*
 * Launches a player upward when they move onto the configured trampoline block. It reads the
 * enabled flag and the block material from the plugin on every move event.
 */
package de.almefen.tplus;

import org.bukkit.Effect;
import org.bukkit.Location;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.util.Vector;

public class TListener implements Listener {
	
	private TPlus pl;
	
	public TListener(TPlus pl) {
		this.pl = pl;
	}
	
	@EventHandler(priority = EventPriority.HIGHEST, ignoreCancelled = false)
	public void onTrampolineTouch(PlayerMoveEvent e) {
		if (!pl.isTrampolineEnabled()) {
			return;
		}
		Location locUnterSpieler = e.getPlayer().getLocation().add(0, -1, 0);
		// Compares legacy numeric ids, so the block one below the player's position must have the
		// same id as the configured material.
		if (locUnterSpieler.getBlock().getTypeId() == pl.getBlock().getId()) {
			// A strong upward push with a slight x drift, set again on each move event while the
			// player is above the block.
			e.getPlayer().setVelocity(new Vector(0.1, 4, 0.0));
			e.getPlayer().getWorld().playEffect(e.getPlayer().getLocation(), Effect.BOW_FIRE, 0);
		}
	}

}
