// Stand-in for the Bukkit server: the player switched the held hotbar slot.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class PlayerItemHeldEvent extends PlayerEvent {
	private final int newSlot;

	public PlayerItemHeldEvent(Player player, int newSlot) {
		super(Type.PLAYER_ITEM_HELD, player);
		this.newSlot = newSlot;
	}

	public int getNewSlot() {
		return newSlot;
	}
}
