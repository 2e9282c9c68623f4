// Stand-in for the Bukkit server: the base of player listeners, one method for each event type.
package org.bukkit.event.player;

import org.bukkit.event.Listener;

public class PlayerListener implements Listener {
	public void onItemHeldChange(PlayerItemHeldEvent event) {
	}

	public void onPlayerInteract(PlayerInteractEvent event) {
	}

	public void onPlayerInteractEntity(PlayerInteractEntityEvent event) {
	}
}
