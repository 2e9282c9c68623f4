// Stand-in for the Bukkit server: keeps the registered listeners and delivers events to them.
package org.bukkit.plugin;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import org.bukkit.event.Event;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerInteractEntityEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerItemHeldEvent;
import org.bukkit.event.player.PlayerListener;

public class PluginManager {
	private final Map<Event.Type, List<Listener>> listeners = new EnumMap<>(Event.Type.class);

	/**
	 * Priority and plugin are ignored, so listeners run in registration order, while Bukkit orders
	 * them by priority.
	 */
	public void registerEvent(Event.Type type, Listener listener, Event.Priority priority, Plugin plugin) {
		listeners.computeIfAbsent(type, t -> new ArrayList<>()).add(listener);
	}

	public void callEvent(Event event) {
		for (Listener listener : listeners.getOrDefault(event.getType(), List.of())) {
			PlayerListener player = (PlayerListener) listener;
			switch (event.getType()) {
			case PLAYER_ITEM_HELD:
				player.onItemHeldChange((PlayerItemHeldEvent) event);
				break;
			case PLAYER_INTERACT:
				player.onPlayerInteract((PlayerInteractEvent) event);
				break;
			case PLAYER_INTERACT_ENTITY:
				player.onPlayerInteractEntity((PlayerInteractEntityEvent) event);
				break;
			}
		}
	}
}
