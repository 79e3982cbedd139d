/*
 * Bukkit plugin that keeps one spawn location in its config and serves the commands spawn,
 * setspawn and rspawn. On enable it writes default config keys and loads any saved location into
 * the spawn field. The notSet flag, set by loadSpawn and cleared by setspawn, decides whether
 * spawn may teleport. Setspawn saves the player's location to the config, and rspawn re-reads the
 * file and the location.
 */
package com.github.welvovex.spawn;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class Spawn extends JavaPlugin {

	private Location spawn;
	/**
	 * Starts false but is recomputed by loadSpawn during onEnable, before any command can run.
	 */
	private Boolean notSet = false;

	@Override
	public void onEnable() {
		initConfig();
	}

	@Override
	public void onDisable() {
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		Player p = null;
		// Any argument is rejected, even before the console check, so "/spawn x" only prints
		// usage.
		if (args.length > 0) {
			sender.sendMessage("Use /" + label);
			return true;
		}
		if (sender instanceof Player) {
			p = (Player) sender;
		}
		if (p == null) {
			sender.sendMessage("You must be a player to perform this command.");
			return true;
		}

		// The three name checks are separate ifs; a given command name matches at most one of
		// them.
		if (cmd.getName().equalsIgnoreCase("spawn")) {
			if (p.hasPermission("spawn.use")) {
				if (notSet) {
					p.sendMessage(ChatColor.RED + "Spawn not set!");
				} else {
					// Reached only when loadSpawn found all keys and a loaded world, or setspawn
					// has run.
					p.teleport(spawn);
					if (getConfig().getBoolean("Messages.spawnTeleport.enable")) {
						p.sendMessage(ChatColor.translateAlternateColorCodes(
								'&', getConfig().getString("Messages.spawnTeleport.message")));
					}
				}
			} else {
				if (getConfig().getBoolean("Messages.no-perm.enable")) {
					p.sendMessage(ChatColor.translateAlternateColorCodes(
							'&', getConfig().getString("Messages.no-perm.message")));
				}
			}
		}
		if (cmd.getName().equalsIgnoreCase("setspawn")) {
			if (p.hasPermission("spawn.setspawn")) {
				spawn = p.getLocation();
				// Unlike the other messages, this one has no enable toggle in the config.
				p.sendMessage(ChatColor.translateAlternateColorCodes(
						'&', getConfig().getString("Messages.setSpawn.message")));
				// The location is written before the flag clears, so spawn and the file agree once
				// teleports are allowed.
				saveToConfig();
				notSet = false;
			} else {
				if (getConfig().getBoolean("Messages.no-perm.enable")) {
					p.sendMessage(ChatColor.translateAlternateColorCodes(
							'&', getConfig().getString("Messages.no-perm.message")));
				}
			}
		}

		if (cmd.getName().equalsIgnoreCase("rspawn")) {
			if (p.hasPermission("spawn.reload")) {
				p.sendMessage(ChatColor.GREEN + "The config was reloaded.");
				reloadConfig();
				// After a reload, removing any spawn key from the file makes spawn report "not
				// set" again.
				loadSpawn();
			} else {
				if (getConfig().getBoolean("Messages.no-perm.enable")) {
					p.sendMessage(ChatColor.translateAlternateColorCodes(
							'&', getConfig().getString("Messages.no-perm.message")));
				}
			}
		}
		// Returning true for every path means Bukkit never shows the command's usage text.
		return true;
	}

	private void initConfig() {
		reloadConfig();
		getConfig().options().header(
				"Spawn Plugin coded by ExampleDev\n" + "Version: " + getDescription().getVersion());
		// The spawn keys default to null, so loadSpawn treats the spawn as unset until all six
		// hold values.
		getConfig().addDefault("Spawn.World", null);
		getConfig().addDefault("Spawn.X", null);
		getConfig().addDefault("Spawn.Y", null);
		getConfig().addDefault("Spawn.Z", null);
		getConfig().addDefault("Spawn.Yaw", null);
		getConfig().addDefault("Spawn.Pitch", null);
		getConfig().addDefault("Messages.spawnTeleport.enable", true);
		getConfig().addDefault("Messages.spawnTeleport.message", "&3You were teleport to spawn.");
		getConfig().addDefault("Messages.setSpawn.message", "&3The Spawn was set to your Location.");
		getConfig().addDefault("Messages.no-perm.enable", true);
		getConfig().addDefault("Messages.no-perm.message", "&cYou don't have permission to perform this command.");
		getConfig().options().copyHeader(true);
		// With copyDefaults, saveConfig adds only missing keys to the file and keeps values
		// already there.
		getConfig().options().copyDefaults(true);
		saveConfig();
		reloadConfig();
		loadSpawn();
	}

	private void loadSpawn() {
		if (getConfig().get("Spawn.World") != null && getConfig().get("Spawn.X") != null
				&& getConfig().get("Spawn.Y") != null && getConfig().get("Spawn.Z") != null
				&& getConfig().get("Spawn.Yaw") != null && getConfig().get("Spawn.Pitch") != null) {
			// A world that is not loaded leaves the spawn unset.
			spawn = new Location(getServer().getWorld(getConfig()
					.getString("Spawn.World")),
					getConfig().getDouble("Spawn.X"),
					getConfig().getDouble("Spawn.Y"),
					getConfig().getDouble("Spawn.Z"),
					(float) getConfig().getDouble("Spawn.Yaw"),
					(float) getConfig().getDouble("Spawn.Pitch"));
			notSet = spawn.getWorld() == null;
		} else {
			notSet = true;
		}
	}

	private void saveToConfig() {
		// The world is stored by name, and loadSpawn looks it up by that name; yaw and pitch are
		// read back as doubles and cast to float.
		getConfig().set("Spawn.World", spawn.getWorld().getName());
		getConfig().set("Spawn.X", spawn.getX());
		getConfig().set("Spawn.Y", spawn.getY());
		getConfig().set("Spawn.Z", spawn.getZ());
		getConfig().set("Spawn.Yaw", spawn.getYaw());
		getConfig().set("Spawn.Pitch", spawn.getPitch());
		saveConfig();
	}
}
