// Stand-in for the game server: loads plug-ins by their plugin.yml, runs their commands and fires moves and clicks of a
// player standing at 0,65,0; its main is a console for one operator player in one world.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.block.Block;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.util.Vector;
import org.yaml.snakeyaml.Yaml;

public class Server {
	private final File pluginsFolder;
	private final PluginManager pluginManager = new PluginManager();
	private final Map<String, Command> commands = new HashMap<>();

	public Server(File pluginsFolder) {
		this.pluginsFolder = pluginsFolder;
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public Command getCommand(String name) {
		return commands.get(name);
	}

	@SuppressWarnings("unchecked")
	public JavaPlugin load(ClassLoader loader) throws Exception {
		Map<String, Object> description;
		try (InputStream in = loader.getResourceAsStream("plugin.yml")) {
			description = new Yaml().load(in);
		}
		JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).getDeclaredConstructor().newInstance();
		plugin.init(this, new File(pluginsFolder, (String) description.get("name")));
		// Only usage and aliases are read from each command entry; Bukkit also applies entries
		// such as permission, which this stub ignores, so no check runs before the plugin's own.
		Map<String, Map<String, Object>> entries = (Map<String, Map<String, Object>>) description.get("commands");
		for (Map.Entry<String, Map<String, Object>> entry : entries.entrySet()) {
			Command command = new Command((String) entry.getValue().get("usage"));
			commands.put(entry.getKey(), command);
			for (Object alias : (List<Object>) entry.getValue().getOrDefault("aliases", Collections.emptyList())) {
				commands.put((String) alias, command);
			}
		}
		plugin.onEnable();
		return plugin;
	}

	/**
	 * Returns nothing, where Bukkit's dispatchCommand returns whether a command ran.
	 */
	public void dispatchCommand(CommandSender sender, String line) {
		String[] words = line.split(" ");
		Command command = commands.get(words[0].toLowerCase());
		if (command == null) {
			sender.sendMessage("Unknown command.");
			return;
		}
		command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
	}

	public void move(Player player, Material below) {
		player.getWorld().setType(0, 64, 0, below);
		player.setVelocity(new Vector(0, 0, 0));
		pluginManager.callEvent(new PlayerMoveEvent(player));
	}

	public void click(Player player, Action action, Material block) {
		pluginManager.callEvent(new PlayerInteractEvent(player, action, new Block(block)));
	}

	public static void main(String[] args) throws Exception {
		Server server = new Server(new File("plugins"));
		File[] jars = server.pluginsFolder.listFiles((folder, name) -> name.endsWith(".jar"));
		for (File jar : jars == null ? new File[0] : jars) {
			server.load(new URLClassLoader(new URL[] {jar.toURI().toURL()}, Server.class.getClassLoader()));
		}
		Player player = new Player(new World(), true);
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null;) {
			String[] words = line.trim().split(" ");
			if (line.startsWith("/")) {
				server.dispatchCommand(player, line.substring(1));
			} else if (words[0].equals("move")) {
				server.move(player, Material.valueOf(words[1]));
				System.out.println("velocity " + player.getVelocity());
			} else if (words[0].equals("click")) {
				server.click(player, Action.RIGHT_CLICK_BLOCK, Material.valueOf(words[1]));
			}
		}
	}
}
