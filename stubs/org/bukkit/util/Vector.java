// Stand-in for Bukkit's vector; nothing moves here.
package org.bukkit.util;

public class Vector {

	public Vector(double x, double y, double z) {}
}
