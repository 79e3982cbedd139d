// Stand-in for the Bukkit API's Location: a world, a point and a facing.
package org.bukkit;

public record Location(World getWorld, double getX, double getY, double getZ, float getYaw, float getPitch) {
	@Override
	public String toString() {
		return getWorld + " " + getX + " " + getY + " " + getZ + " " + getYaw + " " + getPitch;
	}
}
