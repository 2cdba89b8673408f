// Stand-in for Bukkit's block actions.
package org.bukkit.event.block;

public enum Action {
	RIGHT_CLICK_BLOCK
}
