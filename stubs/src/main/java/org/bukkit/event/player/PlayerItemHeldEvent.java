// Stand-in for the Bukkit server: the player switched the held hotbar slot.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class PlayerItemHeldEvent extends PlayerEvent {
	private final int previousSlot, newSlot;

	public PlayerItemHeldEvent(Player player, int previousSlot, int newSlot) {
		super(Type.PLAYER_ITEM_HELD, player);
		this.previousSlot = previousSlot;
		this.newSlot = newSlot;
	}

	public int getPreviousSlot() {
		return previousSlot;
	}

	public int getNewSlot() {
		return newSlot;
	}
}
