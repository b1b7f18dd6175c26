/*
 * Tests the trampoline plugin end to end through the Server class. start() loads the plugin from
 * plugin.yml on the test class path over a JUnit temporary folder, and say() runs a command as a
 * player and returns only that command's messages. Calling start() again reloads over the same
 * folder, so persistence is checked by rereading the saved config.yml.
 */
package de.almefen.tplus;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.junit.jupiter.api.Assertions.fail;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;

import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class TPlusTest
{
	/**
	 * A new empty folder per test, so each test's first start() finds no config.yml and writes the
	 * defaults.
	 */
	@TempDir
	File folder;
	Server server;
	TPlus plugin;
	World world = new World();
	/**
	 * An operator: Player.hasPermission answers with this flag, so every permission check passes
	 * for op.
	 */
	Player op = new Player(world, true);
	
	@BeforeEach
	void start() throws Exception
	{
		server = new Server(folder);
		plugin = (TPlus) server.load(getClass().getClassLoader());
	}
	
	/**
	 * takeMessages joins with newlines and clears the list, so an empty string means the command
	 * sent nothing.
	 */
	String say(Player player, String line)
	{
		server.dispatchCommand(player, line);
		return player.takeMessages();
	}
	
	@Test
	void enableWritesDefaultsAndReadsConfig() throws Exception
	{
		Path config = new File(folder, "TrampolinePlus/config.yml").toPath();
		assertEquals("trampoline:\n  enabled: true\n  blockid: 19\n  selectoritem: 280\n", new String(Files.readAllBytes(config)));
		Files.write(config, "trampoline:\n  enabled: false\n  blockid: 1\n".getBytes());
		start();
		assertFalse(plugin.isTrampolineEnabled());
		assertEquals(Material.STONE, plugin.getBlock());
		// 280 is STICK, which is not a block, so the block falls back to SPONGE, as it does for
		// 9999, which matches no Material.
		Files.write(config, "trampoline:\n  blockid: 280\n".getBytes());
		start();
		assertEquals(Material.SPONGE, plugin.getBlock());
		Files.write(config, "trampoline:\n  blockid: 9999\n".getBytes());
		start();
		assertEquals(Material.SPONGE, plugin.getBlock());
	}
	
	@Test
	void trampolineLaunchesFromItsBlockWhileEnabled()
	{
		// move puts the material at 0,64,0, under the player at 0,65,0, and zeroes velocity first,
		// so any nonzero result comes from the plugin.
		server.move(op, Material.SPONGE);
		assertEquals("0.1,4.0,0.0", op.getVelocity().toString());
		server.move(op, Material.STONE);
		assertEquals("0.0,0.0,0.0", op.getVelocity().toString());
		say(op, "tplus disable");
		server.move(op, Material.SPONGE);
		assertEquals("0.0,0.0,0.0", op.getVelocity().toString());
	}
	
	@Test
	void setblock() throws Exception
	{
		assertEquals(Messages.PREFIX + "Trampoline block set to STONE.", say(op, "tplus setblock 1"));
		assertEquals(String.format(Messages.INVALID_CMD, "/tplus setblock <id>"), say(op, "tplus setblock"));
		assertEquals(Messages.PREFIX + "ID is not a valid number!", say(op, "tplus setblock abc"));
		assertEquals(Messages.PREFIX + "Invalid trampoline block! ID is not a solid block!", say(op, "tplus setblock 0"));
		assertEquals(Messages.PREFIX + "Invalid trampoline block! ID is not a solid block!", say(op, "tplus setblock 9999"));
		// A non-operator gets no reply, and the reload below still finds STONE, so the command
		// changed nothing.
		assertEquals("", say(new Player(world, false), "tplus setblock 19"));
		start();
		assertEquals(Material.STONE, plugin.getBlock());
	}
	
	@Test
	void enableAndDisable() throws Exception
	{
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
	void selectorGoesToPlayersOnly()
	{
		assertEquals(Messages.PREFIX + "Use Block Selector via right-click. Selected block MUST BE solid.", say(op, "tplus selector"));
		assertEquals(Material.STICK, op.getItemInHand().getType());
		// Not a Player: any message sent to it fails the test, while its permission and op checks
		// pass, so the silence is not a denial.
		server.dispatchCommand(new CommandSender()
		{
			public void sendMessage(String message)
			{
				fail(message);
			}
			
			public boolean hasPermission(String name)
			{
				return true;
			}
			
			public boolean isOp()
			{
				return true;
			}
		}, "tplus selector");
	}
	
	@Test
	void blockSelectorSetsSolidBlocks()
	{
		say(op, "tplus selector");
		server.click(op, Action.RIGHT_CLICK_BLOCK, Material.STONE);
		assertEquals(Messages.PREFIX + "Trampoline block set to STONE.", op.takeMessages());
		server.click(op, Action.RIGHT_CLICK_BLOCK, Material.TORCH);
		assertEquals(Messages.PREFIX + "Invalid trampoline block! Selected block is not solid!", op.takeMessages());
		// A left click, and a right click by an operator with nothing in hand (getItemInHand gives
		// AIR), must both be ignored, so the block stays STONE.
		server.click(op, Action.LEFT_CLICK_BLOCK, Material.SPONGE);
		server.click(new Player(world, true), Action.RIGHT_CLICK_BLOCK, Material.SPONGE);
		assertEquals(Material.STONE, plugin.getBlock());
	}
	
	@Test
	void usage()
	{
		String usage = say(op, "tplus");
		// startsWith, since further lines may follow the usage line in the joined messages.
		assertTrue(usage.startsWith(String.format(Messages.INVALID_CMD, "/tplus <subcommand> [args]")));
		assertEquals(usage, say(op, "tplus foo"));
	}
}
