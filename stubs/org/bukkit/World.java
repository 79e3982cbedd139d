// Stand-in for the Bukkit API's World: a name alone.
package org.bukkit;

public record World(String getName) {
	@Override
	public String toString() {
		return getName;
	}
}
