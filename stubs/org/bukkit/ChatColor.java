// Stand-in for the Bukkit API's ChatColor: the colours and the call that Spawn uses.
package org.bukkit;

public enum ChatColor {
	RED, GREEN;

	@Override
	public String toString() {
		return this == RED ? "§c" : "§a";
	}

	public static String translateAlternateColorCodes(char alt, String text) {
		// Unlike Bukkit, this accepts p and q but not x.
		return text.replaceAll("\\Q" + alt + "\\E(?=[0-9a-fk-orA-FK-OR])", "§");
	}
}
