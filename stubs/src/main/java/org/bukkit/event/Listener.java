// Stand-in for the Bukkit server: what a plugin registers to hear events.
package org.bukkit.event;

public interface Listener {
}
