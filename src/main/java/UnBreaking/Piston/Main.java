/*
 * Lets a player right-click a piston while holding a listed weapon, armor piece or bow, and gives
 * the item back with Unbreaking III after a short display. The interact handler checks the player,
 * piston and item, then takes the item from the hand and drops it, enchanted, above the piston. A
 * repeating task keeps that dropped item in place and plays effects. A delayed task ends the
 * display, frees the shared busy sets and returns the item. Both sets are filled before the tasks
 * are scheduled and cleared only by the delayed task.
 */
package UnBreaking.Piston;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.Effect;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.util.Vector;

public class Main extends JavaPlugin implements Listener {

	/**
	 * Only items whose type is in this list can be enchanted.
	 */
	private static List<Material> lookup = new ArrayList<Material>();
	static {
		lookup.add(Material.DIAMOND_SWORD);
		lookup.add(Material.DIAMOND_HELMET);
		lookup.add(Material.DIAMOND_CHESTPLATE);
		lookup.add(Material.DIAMOND_LEGGINGS);
		lookup.add(Material.DIAMOND_BOOTS);
		lookup.add(Material.DIAMOND_AXE);

		lookup.add(Material.BOW);

		lookup.add(Material.GOLD_SWORD);
		lookup.add(Material.GOLD_HELMET);
		lookup.add(Material.GOLD_CHESTPLATE);
		lookup.add(Material.GOLD_LEGGINGS);
		lookup.add(Material.GOLD_BOOTS);
		lookup.add(Material.GOLD_AXE);

		lookup.add(Material.STONE_SWORD);
		lookup.add(Material.LEATHER_HELMET);
		lookup.add(Material.LEATHER_CHESTPLATE);
		lookup.add(Material.LEATHER_LEGGINGS);
		lookup.add(Material.LEATHER_BOOTS);
		lookup.add(Material.STONE_AXE);

		lookup.add(Material.WOOD_SWORD);
		lookup.add(Material.CHAINMAIL_HELMET);
		lookup.add(Material.CHAINMAIL_CHESTPLATE);
		lookup.add(Material.CHAINMAIL_LEGGINGS);
		lookup.add(Material.CHAINMAIL_BOOTS);
		lookup.add(Material.WOOD_AXE);

		lookup.add(Material.IRON_SWORD);
		lookup.add(Material.IRON_HELMET);
		lookup.add(Material.IRON_CHESTPLATE);
		lookup.add(Material.IRON_LEGGINGS);
		lookup.add(Material.IRON_BOOTS);
		lookup.add(Material.IRON_AXE);
	}

	/**
	 * Only the keys are used, as a set of pistons in use; every value put in is null.
	 */
	public final HashMap<Block, ArrayList<Block>> busyPistons = new HashMap<Block, ArrayList<Block>>();
	/**
	 * Holds players who have an item being enchanted, so each player has at most one at a time.
	 */
	private List<UUID> busyPlayers = new ArrayList<UUID>();

	@Override
	public void onEnable() {
		Bukkit.getPluginManager().registerEvents(this, this); // This means it will register the events throughout this class

	}

	@EventHandler
	public void Interact(PlayerInteractEvent ev) {
		Player player = ev.getPlayer();
		ItemStack itemStack = player.getItemInHand();

		if (ev.getAction() == Action.RIGHT_CLICK_BLOCK) {
			if (ev.getClickedBlock().getType() == Material.PISTON_BASE) {

				final Block piston = ev.getClickedBlock();

				final Location location = piston.getLocation();
				// Cancelled before any check, so every right-click on a piston loses its normal
				// use, even when the request is refused.
				ev.setCancelled(true);

				// Busy players are ignored without a message.
				if (busyPlayers.contains(player.getUniqueId())) {
					return;
				}
				if (busyPistons.containsKey(piston)) {
					player.sendMessage("§cThis §4unbreaker§c is already being used.");
					return;
				}
				if (itemStack.getType() == Material.AIR) {
					player.sendMessage("§cPlease §4hold§c an item in your hand.");
					return;
				}

				if (lookup.contains(itemStack.getType())) {
					// Items that already have Unbreaking are refused by the message below.
					if (!itemStack.getItemMeta().hasEnchant(Enchantment.DURABILITY)) {
						busyPistons.put(piston, null);
						busyPlayers.add(player.getUniqueId());

						// The hand is emptied first so the only copy of the item is the dropped
						// entity.
						player.setItemInHand(null);
						player.updateInventory();

						itemStack.addEnchantment(Enchantment.DURABILITY, 3);

						// add changes location itself, so location and itemLocation are the same
						// point, centred one and a half blocks above the piston.
						final Location itemLocation = location.add(0.5, 1.5, 0.5);

						final Item droppedItem = location.getWorld().dropItem(itemLocation, itemStack);
						droppedItem.setVelocity(new Vector(0, 0, 0));
						droppedItem.teleport(itemLocation);
						// Now we set the pickup delay.
						droppedItem.setPickupDelay(30000);

						// Runs first at tick 3, then every 10 ticks, so at ticks 3, 13, 23, 33, 43
						// and 53: six times before the return at tick 60.
						final int taskId = getServer().getScheduler().scheduleSyncRepeatingTask(this, new Runnable() {
							@Override
							public void run() {
								final World world = droppedItem.getWorld();

								world.playEffect(droppedItem.getLocation(), Effect.POTION_BREAK, 13);
								world.playEffect(droppedItem.getLocation(), Effect.BAT_TAKEOFF, 150);
								world.playEffect(droppedItem.getLocation(), Effect.CLICK1, 130);

								world.playSound(droppedItem.getLocation(), Sound.ENTITY_FIREWORK_BLAST_FAR, 0.8f, (float) Math.random() + 0.9f);

								droppedItem.teleport(itemLocation); // Keep the item in place above the piston
							}
						}, 3l, 10l); // Delay and period in ticks

						getServer().getScheduler().scheduleSyncDelayedTask(this, new Runnable() {
							@Override
							public void run() {
								busyPistons.remove(piston);
								busyPlayers.remove(player.getUniqueId());
								Bukkit.getScheduler().cancelTask(taskId);

								droppedItem.remove();

								// addItem returns what did not fit, and those leftover stacks are
								// dropped at the piston.
								player.getInventory().addItem(droppedItem.getItemStack()).values().forEach(left -> location.getWorld().dropItem(itemLocation, left));
								player.updateInventory();
							}
						}, 60l); // Hand the item back after 60 ticks

						return;
					}
				}
				// Reached when the item type is not listed or the item already has Unbreaking.
				player.sendMessage("§cYou cannot enchant this item.");
			}
		}
	}
}
