// Stand-in for the Bukkit server: a player's slots, the hotbar first; null for an empty slot.
package org.bukkit.inventory;

public class PlayerInventory {
	private final ItemStack[] contents = new ItemStack[36];

	public ItemStack[] getContents() {
		return contents;
	}
}
