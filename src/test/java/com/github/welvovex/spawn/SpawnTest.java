/*
 * Drives the Spawn plugin through the stub server and compares everything it prints with the
 * expected text. Each test builds a Server over target/plugins and types lines as Steve or the
 * console. setUp deletes config.yml first, so the plugin writes a fresh one.
 */
package com.github.welvovex.spawn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import org.bukkit.Server;
import org.junit.Before;
import org.junit.Test;

public class SpawnTest {
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();
	private final File plugins = new File("target/plugins");
	private final Path file = Path.of("target/plugins/Spawn/config.yml");

	@Before
	public void setUp() throws Exception {
		Files.deleteIfExists(file);
		// Swapping System.out lets out collect the stub's println output from Steve, the console
		// and teleports.
		System.setOut(new PrintStream(out, true, "UTF-8"));
	}

	private String type(Server server, String... lines) throws Exception {
		// Reset so the returned text holds only what these lines printed.
		out.reset();
		for (String line : lines) {
			server.type(line);
		}
		return out.toString("UTF-8");
	}

	@Test
	public void setsKeepsAndReloadsTheSpawn() throws Exception {
		Server server = new Server(plugins);
		assertTrue(Files.readString(file).startsWith("# Spawn Plugin coded by ExampleDev\n# Version: 1.0\n"));
		assertEquals("[Steve] §cSpawn not set!\n", type(server, "op", "/spawn"));
		// at is printed twice: once by the tp to 10 65 -3 90 15, and again when /spawn returns
		// Steve there.
		String at = "Steve is at world 10.0 65.0 -3.0 90.0 15.0\n", said = "[Steve] §3You were teleport to spawn.\n";
		assertEquals(at + "[Steve] §3The Spawn was set to your Location.\nSteve is at world 0.0 0.0 0.0 0.0 0.0\n"
				+ at + said, type(server, "tp 10 65 -3 90 15", "/setspawn", "tp 0 0 0 0 0", "/spawn"));
		server = new Server(plugins);
		assertEquals(at + said, type(server, "op", "/spawn"));
		Files.writeString(file, Files.readString(file).replace("X: 10.0", "X: 20.0").replaceFirst("true", "false"));
		assertEquals("[Steve] §aThe config was reloaded.\nSteve is at world 20.0 65.0 -3.0 90.0 15.0\n",
				type(server, "/rspawn", "/spawn"));
	}

	@Test
	public void refusesTheConsoleOthersAndExtraArguments() throws Exception {
		Server server = new Server(plugins);
		assertEquals("You must be a player to perform this command.\nUse /spawn\n", type(server, "spawn", "spawn x"));
		String noPerm = "[Steve] §cYou don't have permission to perform this command.\n";
		assertEquals(noPerm.repeat(3), type(server, "/spawn", "/setspawn", "/rspawn"));
		type(server, "op", "/setspawn", "tp 5 6 7 0 0");
		assertEquals("[Steve] Use /setspawn\n[Steve] Use /spawn\n", type(server, "/setspawn here", "/spawn now"));
		// The first /setspawn saved Steve's starting X of 0, so the calls with extra arguments
		// changed nothing.
		assertTrue(Files.readString(file).contains("X: 0.0"));
		// The stub server's getWorld gives null for any name but world.
		Files.writeString(file, Files.readString(file).replace("true", "false").replace("world", "nether"));
		assertEquals("[Steve] §aThe config was reloaded.\n[Steve] §cSpawn not set!\n",
				type(server, "/rspawn", "/spawn", "deop", "/spawn"));
	}
}
