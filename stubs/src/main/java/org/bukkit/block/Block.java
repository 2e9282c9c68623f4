// Stand-in for the Bukkit server: a view of one block of a world.
package org.bukkit.block;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;

public class Block {
	private final World world;
	private final int x, y, z;

	public Block(World world, int x, int y, int z) {
		this.world = world;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public Material getType() {
		return world.getType(x, y, z);
	}

	public void setType(Material type) {
		world.setType(x, y, z, type);
	}

	public Block getRelative(BlockFace face) {
		return getRelative(face, 1);
	}

	public Block getRelative(BlockFace face, int distance) {
		return world.getBlockAt(x + face.modX * distance, y + face.modY * distance, z + face.modZ * distance);
	}

	/** The face that leads from this block to the given neighbour, or null. */
	public BlockFace getFace(Block block) {
		for (BlockFace face : BlockFace.values())
			if (x + face.modX == block.x && y + face.modY == block.y && z + face.modZ == block.z)
				return face;
		return null;
	}

	public Location getLocation() {
		return new Location(world, x, y, z);
	}

	public int getX() {
		return x;
	}

	public int getY() {
		return y;
	}

	public int getZ() {
		return z;
	}
}
