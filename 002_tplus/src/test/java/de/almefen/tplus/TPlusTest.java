/*
 * Tests the trampoline plugin through the Server class with the same harness: start() loads it
 * over a JUnit temporary folder and is called again to reload from the saved config.yml, and say()
 * returns the messages one command sent.
 */
package de.almefen.tplus;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;

import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class TPlusTest {
	
	@TempDir
	File folder;
	Server server;
	TPlus plugin;
	World world = new World();
	Player op = new Player(world, true);
	
	@BeforeEach
	void start() throws Exception {
		server = new Server(folder);
		plugin = (TPlus) server.load(getClass().getClassLoader());
	}
	
	String say(Player player, String line) {
		server.dispatchCommand(player, line);
		return player.takeMessages();
	}
	
	@Test
	void enableWritesDefaultsAndFallsBackToSponge() throws Exception {
		Path config = new File(folder, "TrampolinePlus/config.yml").toPath();
		// Defaults written on the first enable, in block style, with only enabled and blockid.
		assertEquals("trampoline:\n  enabled: true\n  blockid: 19\n", new String(Files.readAllBytes(config)));
		// 9999 matches no Material, so the block falls back to SPONGE.
		Files.write(config, "trampoline:\n  blockid: 9999\n".getBytes());
		start();
		assertEquals(Material.SPONGE, plugin.getBlock());
	}
	
	@Test
	void trampolineLaunchesFromItsBlockWhileEnabled() {
		// move zeroes velocity before firing the event and puts the material under the player, so
		// 0.1,4.0,0.0 is the plugin's launch.
		server.move(op, Material.SPONGE);
		assertEquals("0.1,4.0,0.0", op.getVelocity().toString());
		server.move(op, Material.STONE);
		assertEquals("0.0,0.0,0.0", op.getVelocity().toString());
		say(op, "tplus disable");
		server.move(op, Material.SPONGE);
		assertEquals("0.0,0.0,0.0", op.getVelocity().toString());
	}
	
	@Test
	void setblock() throws Exception {
		assertEquals(Messages.PREFIX + "Trampoline block set to STONE.", say(op, "tplus setblock 1"));
		assertEquals(String.format(Messages.INVALID_CMD, "/tplus setblock <id>"), say(op, "tplus setblock"));
		// A non-numeric id gets the same reply as a non-solid one, and AIR (id 0) is not solid.
		assertEquals(Messages.PREFIX + "Invalid trampoline block! ID is not a solid block!", say(op, "tplus setblock abc"));
		assertEquals(Messages.PREFIX + "Invalid trampoline block! ID is not a solid block!", say(op, "tplus setblock 0"));
		// A non-operator gets no reply; the reload below still reads STONE from the earlier save.
		assertEquals("", say(new Player(world, false), "tplus setblock 19"));
		start();
		assertEquals(Material.STONE, plugin.getBlock());
	}
	
	@Test
	void enableAndDisable() throws Exception {
		// Success sends nothing; the flag and the config value both change, and the reload keeps
		// the state.
		assertEquals("", say(op, "tplus disable"));
		assertFalse(plugin.isTrampolineEnabled());
		assertFalse(plugin.getConfig().getBoolean("trampoline.enabled"));
		start();
		assertEquals(Messages.PREFIX + "Trampoline is already disabled!", say(op, "tplus disable"));
		assertEquals("", say(op, "tplus enable"));
		assertTrue(plugin.isTrampolineEnabled());
		assertTrue(plugin.getConfig().getBoolean("trampoline.enabled"));
		assertEquals(Messages.PREFIX + "Trampoline is already enabled!", say(op, "tplus enable"));
	}
	
	@Test
	void usage() {
		// A bare tplus sends nothing, while an unknown subcommand gets one usage line without
		// Messages.PREFIX.
		assertEquals("", say(op, "tplus"));
		assertEquals("/tplus <setblock <id>|enable|disable>", say(op, "tplus foo"));
	}
}
