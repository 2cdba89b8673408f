// Stand-in for Bukkit's world; nobody sees its effects or hears its sounds.
package org.bukkit;

import org.bukkit.entity.Item;
import org.bukkit.inventory.ItemStack;

public class World {

	public Item dropItem(Location location, ItemStack item) { return new Item(location, item); }

	public void playEffect(Location location, Effect effect, int data) {}

	public void playSound(Location location, Sound sound, float volume, float pitch) {}
}
