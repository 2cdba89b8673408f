// Stand-in for Bukkit and the Minecraft server: plug-in manager, scheduler and the example run.
package org.bukkit;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Properties;
import java.util.TreeMap;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;

public class Bukkit {

	private static final Bukkit server = new Bukkit();

	private final ArrayList<Listener> listeners = new ArrayList<>();
	private final TreeMap<Integer, Task> tasks = new TreeMap<>();
	private long now;
	private int lastTaskId;

	private static class Task {
		final Runnable task;
		final long period;
		long next;
		Task(Runnable task, long next, long period) { this.task = task; this.next = next; this.period = period; }
	}

	public static Bukkit getServer() { return server; }

	public static Bukkit getPluginManager() { return server; }

	public static Bukkit getScheduler() { return server; }

	public void registerEvents(Listener listener, JavaPlugin plugin) { listeners.add(listener); }

	public void callEvent(Object event) throws ReflectiveOperationException {
		for (Listener listener : listeners) {
			for (Method method : listener.getClass().getMethods()) {
				if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event)) {
					method.invoke(listener, event);
				}
			}
		}
	}

	public int scheduleSyncRepeatingTask(JavaPlugin plugin, Runnable task, long delay, long period) {
		tasks.put(++lastTaskId, new Task(task, now + delay, period));
		return lastTaskId;
	}

	public int scheduleSyncDelayedTask(JavaPlugin plugin, Runnable task, long delay) { return scheduleSyncRepeatingTask(plugin, task, delay, 0); }

	public void cancelTask(int taskId) { tasks.remove(taskId); }

	/**
	 * A task runs only when its next tick equals the new time, so a delay of 0 never runs here,
	 * while Bukkit runs it on the next tick.
	 */
	public void tick() {
		now++;
		for (Integer taskId : new ArrayList<>(tasks.keySet())) {
			Task task = tasks.get(taskId);
			if (task != null && task.next == now) {
				task.next += task.period;
				if (task.period == 0) {
					tasks.remove(taskId);
				}
				task.task.run();
			}
		}
	}

	public static void main(String[] args) throws Exception {
		Properties description = new Properties();
		description.load(Bukkit.class.getResourceAsStream("/plugin.yml"));
		((JavaPlugin) Class.forName(description.getProperty("main")).getDeclaredConstructor().newInstance()).onEnable();
		Block piston = new Block(Material.PISTON_BASE, new Location(new World(), 0, 64, 0));
		LinkedHashMap<String, Player> players = new LinkedHashMap<>();
		for (String arg : args) {
			String[] part = arg.split(":");
			if (part.length == 1) {
				for (int tick = Integer.parseInt(arg); tick > 0; tick--) {
					server.tick();
				}
			} else {
				Player player = players.computeIfAbsent(part[0], Player::new);
				player.setItemInHand(new ItemStack(Material.valueOf(part[1])));
				server.callEvent(new PlayerInteractEvent(player, Action.RIGHT_CLICK_BLOCK, piston));
			}
		}
		System.out.println(players.values());
	}
}
