// Stand-in for Bukkit's item stack.
package org.bukkit.inventory;

import java.util.EnumMap;
import java.util.Map;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;

public class ItemStack {

	private final Material type;
	private final Map<Enchantment, Integer> enchantments = new EnumMap<>(Enchantment.class);

	public ItemStack(Material type) { this.type = type; }

	public Material getType() { return type; }

	public Meta getItemMeta() { return new Meta(); }

	/**
	 * Accepts any item and level, unlike Bukkit, which throws for an unsafe enchantment.
	 */
	public void addEnchantment(Enchantment enchantment, int level) { enchantments.put(enchantment, level); }

	@Override
	public String toString() { return type + " " + enchantments; }

	public class Meta {
		public boolean hasEnchant(Enchantment enchantment) { return enchantments.containsKey(enchantment); }
	}
}
