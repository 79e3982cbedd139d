// Stand-in for the Minecraft server: one world, the player Steve, the console and the plugin.
package org.bukkit;

import java.io.File;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.Scanner;
import org.bspfsystems.yamlconfiguration.file.YamlConfiguration;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;

public class Server {
	private final World world = new World("world");
	private final Player steve = new Player(new Location(world, 0, 64, 0, 0, 0));
	private final CommandSender console = System.out::println;
	private final YamlConfiguration yml;
	private final JavaPlugin plugin;

	public Server(File pluginsFolder) throws Exception {
		// Bukkit reads plugin.yml from each jar in the plugins folder; this stub loads one plugin,
		// named by the plugin.yml on its own classpath.
		yml = YamlConfiguration.loadConfiguration(new InputStreamReader(Server.class.getResourceAsStream("/plugin.yml")));
		plugin = (JavaPlugin) Class.forName(yml.getString("main")).getConstructor().newInstance();
		plugin.init(this, new PluginDescriptionFile(yml.getString("version")),
				new File(pluginsFolder, yml.getString("name")));
		plugin.onEnable();
	}

	public World getWorld(String name) {
		return world.getName().equals(name) ? world : null;
	}

	// A line starting with / is typed by Steve, any other at the console.
	public void type(String line) {
		CommandSender sender = line.startsWith("/") ? steve : console;
		String[] words = line.replaceFirst("^/", "").trim().split(" +");
		String[] args = Arrays.copyOfRange(words, 1, words.length);
		if (!words[0].isEmpty() && yml.contains("commands." + words[0])) {
			plugin.onCommand(sender, new Command(words[0]), words[0], args);
		} else if (words[0].equals("tp")) {
			double[] n = Arrays.stream(args).mapToDouble(Double::parseDouble).toArray();
			steve.teleport(new Location(world, n[0], n[1], n[2], (float) n[3], (float) n[4]));
		} else if (words[0].matches("(de)?op")) {
			steve.op = words[0].equals("op");
		} else {
			sender.sendMessage("Unknown command.");
		}
	}

	public static void main(String[] args) throws Exception {
		Server server = new Server(new File("plugins"));
		Scanner in = new Scanner(System.in);
		while (in.hasNextLine()) {
			server.type(in.nextLine());
		}
		server.plugin.onDisable();
	}
}
