// Stand-in for Bukkit's dropped item; no physics and no pickup here.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.inventory.ItemStack;
import org.bukkit.util.Vector;

public class Item {

	private final ItemStack itemStack;
	private Location location;

	public Item(Location location, ItemStack itemStack) { this.location = location; this.itemStack = itemStack; }

	public World getWorld() { return location.getWorld(); }

	public Location getLocation() { return location; }

	public ItemStack getItemStack() { return itemStack; }

	public void teleport(Location location) { this.location = location; }

	public void setVelocity(Vector velocity) {}

	public void setPickupDelay(int delay) {}

	/**
	 * Does nothing here, unlike Bukkit, which removes the entity from its world.
	 */
	public void remove() {}
}
