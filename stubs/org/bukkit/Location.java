// Stand-in for Bukkit's location.
package org.bukkit;

/**
 * Holds no yaw or pitch, unlike Bukkit.
 */
public class Location {

	private final World world;
	private double x, y, z;

	public Location(World world, double x, double y, double z) { this.world = world; this.x = x; this.y = y; this.z = z; }

	public World getWorld() { return world; }

	public Location add(double x, double y, double z) { this.x += x; this.y += y; this.z += z; return this; }

	@Override
	public Location clone() { return new Location(world, x, y, z); }
}
