// Stand-in for Bukkit's plug-in base.
package org.bukkit.plugin.java;

import org.bukkit.Bukkit;

public abstract class JavaPlugin {

	public Bukkit getServer() { return Bukkit.getServer(); }

	public void onEnable() {}
}
