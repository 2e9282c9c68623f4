// Stand-in for the Bukkit server: a world of blocks, AIR where nothing was set; explosions and
// lightning are only reported.
package org.bukkit;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.block.Block;

public class World {
	private final Map<List<Integer>, Material> blocks = new HashMap<>();
	public final List<String> reports = new ArrayList<>();

	public Block getBlockAt(int x, int y, int z) {
		return new Block(this, x, y, z);
	}

	public Material getType(int x, int y, int z) {
		return blocks.getOrDefault(List.of(x, y, z), Material.AIR);
	}

	public void setType(int x, int y, int z, Material type) {
		blocks.put(List.of(x, y, z), type);
	}

	public void createExplosion(Location location, float power, boolean setFire) {
		reports.add("explosion at " + location + " power " + power + " fire " + setFire);
	}

	public void strikeLightning(Location location) {
		reports.add("lightning at " + location);
	}
}
