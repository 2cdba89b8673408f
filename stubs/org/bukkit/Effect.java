// Stand-in for Bukkit's effects.
package org.bukkit;

public enum Effect {
	POTION_BREAK, BAT_TAKEOFF, CLICK1
}
