// Stand-in for the Bukkit server: a plugin, as the host knows it.
package org.bukkit.plugin;

public interface Plugin {
	void onEnable();

	void onDisable();
}
