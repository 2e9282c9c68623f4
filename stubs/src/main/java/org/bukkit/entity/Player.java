// Stand-in for the Bukkit server: a player who holds a hotbar slot, faces one way and clicks.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.command.CommandSender;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEntityEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerItemHeldEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

public class Player extends Entity implements CommandSender {
	private final Server server;
	private final String name;
	private final PlayerInventory inventory = new PlayerInventory();
	public final List<String> messages = new ArrayList<>();
	public BlockFace facing = BlockFace.NORTH;
	private int heldSlot, health = 20, remainingAir = 300;

	public Player(Server server, String name, Location location) {
		super(location);
		this.server = server;
		this.name = name;
	}

	public String getName() {
		return name;
	}

	/**
	 * Here the message is only appended to messages, while Bukkit sends it to the player's client.
	 */
	public void sendMessage(String message) {
		messages.add(message);
	}

	public PlayerInventory getInventory() {
		return inventory;
	}

	public ItemStack getItemInHand() {
		return inventory.getContents()[heldSlot];
	}

	public World getWorld() {
		return getLocation().getWorld();
	}

	/** Walks from the player's block the way it faces; gives the last block passed and the target. */
	public List<Block> getLastTwoTargetBlocks(HashSet<Byte> transparent, int distance) {
		Block last = getLocation().getBlock(), block = last;
		// Walks in whole-block steps along facing; Bukkit traces the player's line of sight
		// instead.
		for (int i = 0; i < distance; i++) {
			last = block;
			block = block.getRelative(facing);
			Material type = block.getType();
			if (transparent == null ? type != Material.AIR : !transparent.contains((byte) type.getId()))
				break;
		}
		return Arrays.asList(last, block);
	}

	public Block getTargetBlock(HashSet<Byte> transparent, int distance) {
		return getLastTwoTargetBlocks(transparent, distance).get(1);
	}

	public int getHealth() {
		return health;
	}

	public void setHealth(int health) {
		this.health = health;
	}

	/**
	 * Fixed at 300 here, with no setMaximumAir as Bukkit's LivingEntity has.
	 */
	public int getMaximumAir() {
		return 300;
	}

	public int getRemainingAir() {
		return remainingAir;
	}

	public void setRemainingAir(int remainingAir) {
		this.remainingAir = remainingAir;
	}

	public void setHeldItemSlot(int slot) {
		heldSlot = slot;
		server.getPluginManager().callEvent(new PlayerItemHeldEvent(this, slot));
	}

	public void click(Action action) {
		server.getPluginManager().callEvent(new PlayerInteractEvent(this, action));
	}

	public void rightClick(Entity entity) {
		server.getPluginManager().callEvent(new PlayerInteractEntityEvent(this, entity));
	}
}
