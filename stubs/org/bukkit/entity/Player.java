// Stand-in for the Bukkit API's Player: Steve, who holds every permission while an operator.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.command.CommandSender;

public class Player implements CommandSender {
	private Location location;
	public boolean op;

	public Player(Location location) {
		this.location = location;
	}

	/**
	 * Unlike Bukkit, this ignores the permission name.
	 */
	public boolean hasPermission(String permission) {
		return op;
	}

	public Location getLocation() {
		return location;
	}

	public void teleport(Location to) {
		location = to;
		System.out.println("Steve is at " + to);
	}

	@Override
	public void sendMessage(String message) {
		System.out.println("[Steve] " + message);
	}
}
