// Stand-in for Bukkit's player; messages are printed.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.UUID;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;

public class Player {

	private final String name;
	private final Inventory inventory = new Inventory();
	private ItemStack hand;

	public Player(String name) { this.name = name; }

	public UUID getUniqueId() { return UUID.nameUUIDFromBytes(name.getBytes()); }

	public ItemStack getItemInHand() { return hand == null ? new ItemStack(Material.AIR) : hand; }

	public void setItemInHand(ItemStack item) { hand = item; }

	public Inventory getInventory() { return inventory; }

	public void updateInventory() {}

	public void sendMessage(String message) { System.out.println(name + ": " + message); }

	@Override
	public String toString() { return name + " has " + inventory; }

	public static class Inventory extends ArrayList<ItemStack> {
		/**
		 * Appends without merging and never reports leftovers, unlike Bukkit's addItem, which
		 * returns what did not fit.
		 */
		public HashMap<Integer, ItemStack> addItem(ItemStack item) { add(item); return new HashMap<>(); }
	}
}
