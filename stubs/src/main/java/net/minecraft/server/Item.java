// Stand-in for the Bukkit server: the host's item, whose stack size the plugin changes by reflection.
package net.minecraft.server;

public class Item {
	public static final Item BOOK = new Item();

	int maxStackSize = 64;

	public int getMaxStackSize() {
		return maxStackSize;
	}
}
