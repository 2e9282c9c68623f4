/*
 * Turns held spell books into effects. Selecting one in the hotbar names it in chat,
 * right-clicking air or a block casts the fire, water, earth and wind 3 effects at the block being
 * looked at, and right-clicking an entity applies the wind 1 and 2 pushes. Each handler first
 * checks that the item is a BOOK and then switches on its durability against the SpellBook ID
 * constants, so any other value has no effect. getBlockFace supplies the side of the targeted
 * block from which the next block is taken.
 */
package synotia.SpellBook;

import java.util.HashSet;
import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEntityEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerItemHeldEvent;
import org.bukkit.event.player.PlayerListener;
import org.bukkit.inventory.ItemStack;

public class SpellBookPlayerListener extends PlayerListener {
	public static SpellBook plugin;
	/**
	 * Static and filled in the constructor, so building a second listener only re-adds the same
	 * ids, which the set ignores.
	 */
	private static final HashSet<Byte> transparentBlock = new HashSet<Byte>();

	public SpellBookPlayerListener(SpellBook instance) {
		plugin = instance;

		transparentBlock.add((byte)Material.SAPLING.getId());
		transparentBlock.add((byte)Material.POWERED_RAIL.getId());
		transparentBlock.add((byte)Material.DETECTOR_RAIL.getId());
		transparentBlock.add((byte)Material.DEAD_BUSH.getId());
		transparentBlock.add((byte)Material.LONG_GRASS.getId());
		transparentBlock.add((byte)Material.YELLOW_FLOWER.getId());
		transparentBlock.add((byte)Material.RED_ROSE.getId());
		transparentBlock.add((byte)Material.BROWN_MUSHROOM.getId());
		transparentBlock.add((byte)Material.RED_MUSHROOM.getId());
		transparentBlock.add((byte)Material.TORCH.getId());
		transparentBlock.add((byte)Material.FIRE.getId());
		transparentBlock.add((byte)Material.LADDER.getId());
		transparentBlock.add((byte)Material.RAILS.getId());
		transparentBlock.add((byte)Material.LEVER.getId());
		transparentBlock.add((byte)Material.WOOD_PLATE.getId());
		transparentBlock.add((byte)Material.STONE_PLATE.getId());
		transparentBlock.add((byte)Material.REDSTONE_TORCH_ON.getId());
		transparentBlock.add((byte)Material.REDSTONE_TORCH_OFF.getId());
		transparentBlock.add((byte)Material.STONE_BUTTON.getId());
		transparentBlock.add((byte)Material.SNOW_BLOCK.getId());
		transparentBlock.add((byte)Material.PORTAL.getId());
		transparentBlock.add((byte)Material.CAKE_BLOCK.getId());
		transparentBlock.add((byte)Material.TRAP_DOOR.getId());
		transparentBlock.add((byte)Material.VINE.getId());
		transparentBlock.add((byte)Material.REDSTONE_WIRE.getId());
		transparentBlock.add((byte)Material.WOODEN_DOOR.getId());
		transparentBlock.add((byte)Material.WOOD_DOOR.getId());
		transparentBlock.add((byte)Material.IRON_DOOR.getId());
		transparentBlock.add((byte)Material.IRON_DOOR_BLOCK.getId());
		transparentBlock.add((byte)Material.SUGAR_CANE_BLOCK.getId());
		transparentBlock.add((byte)Material.DIODE_BLOCK_ON.getId());
		transparentBlock.add((byte)Material.DIODE_BLOCK_OFF.getId());
	}

	public void onItemHeldChange(PlayerItemHeldEvent event) {
		// Looks up the new slot in the inventory contents; an empty slot yields null, which the
		// check below filters out.
		final ItemStack newItem = event.getPlayer().getInventory().getContents()[event.getNewSlot()];
		if(newItem != null && newItem.getType() == Material.BOOK)
			switch(newItem.getDurability()){
			case SpellBook.ID_BOOK_FIRE_1:
				event.getPlayer().sendMessage(ChatColor.YELLOW+"Book of fire 1");
				break;
			case SpellBook.ID_BOOK_FIRE_2:
				event.getPlayer().sendMessage(ChatColor.GOLD+"Book of fire 2");
				break;
			case SpellBook.ID_BOOK_FIRE_3:
				event.getPlayer().sendMessage(ChatColor.DARK_RED+"Book of fire 3");
				break;
			case SpellBook.ID_BOOK_WATER_1:
				event.getPlayer().sendMessage(ChatColor.AQUA+"Book of water 1");
				break;
			case SpellBook.ID_BOOK_WATER_2:
				event.getPlayer().sendMessage(ChatColor.DARK_AQUA+"Book of water 2");
				break;
			case SpellBook.ID_BOOK_WATER_3:
				event.getPlayer().sendMessage(ChatColor.BLUE+"Book of water 3");
				break;
			case SpellBook.ID_BOOK_EARTH_1:
				event.getPlayer().sendMessage(ChatColor.GRAY+"Book of earth 1");
				break;
			case SpellBook.ID_BOOK_EARTH_2:
				event.getPlayer().sendMessage(ChatColor.GREEN+"Book of earth 2");
				break;
			case SpellBook.ID_BOOK_EARTH_3:
				event.getPlayer().sendMessage(ChatColor.DARK_GREEN+"Book of earth 3");
				break;
			case SpellBook.ID_BOOK_WIND_1:
				event.getPlayer().sendMessage(ChatColor.WHITE+"Book of wind 1");
				break;
			case SpellBook.ID_BOOK_WIND_2:
				event.getPlayer().sendMessage(ChatColor.LIGHT_PURPLE+"Book of wind 2");
				break;
			case SpellBook.ID_BOOK_WIND_3:
				event.getPlayer().sendMessage(ChatColor.DARK_PURPLE+"Book of wind 3");
				break;
			}
	}

	/**
	 * Only right clicks with a BOOK in hand reach the switch; left clicks and other actions are
	 * ignored.
	 */
	public void onPlayerInteract(PlayerInteractEvent event) {
		
		// Interact with book
		if(
				(event.getAction() == Action.RIGHT_CLICK_AIR || event.getAction() == Action.RIGHT_CLICK_BLOCK) &&
				event.getPlayer().getItemInHand() != null && event.getPlayer().getItemInHand().getType() == Material.BOOK
				)
			switch (event.getPlayer().getItemInHand().getDurability()) {
			case SpellBook.ID_BOOK_FIRE_1:{
				// Targets up to 100 blocks along the line of sight, then steps one block out
				// through the face from getBlockFace, so fire replaces the neighbour of the hit
				// block rather than the hit block itself.
				Block target = event.getPlayer().getTargetBlock(null, 100);
				Block block = target.getRelative(getBlockFace(event.getPlayer()));

				if(block != null)
					block.setType(Material.FIRE);
				break;
			}
			case SpellBook.ID_BOOK_FIRE_2:{
				Block target = event.getPlayer().getTargetBlock(null, 100);
				Block block = target.getRelative(getBlockFace(event.getPlayer()));

				if(block != null){
					block.setType(Material.STATIONARY_LAVA);
					// Sets the block above to bedrock and straight back to its previous material,
					// so its final type is unchanged.
					Block above = block.getRelative(BlockFace.UP);
					Material material = above.getType();
					above.setType(Material.BEDROCK);
					above.setType(material);
				}
				break;
			}
			case SpellBook.ID_BOOK_FIRE_3:{
				Block target = event.getPlayer().getTargetBlock(null, 100);
				Block block = target.getRelative(getBlockFace(event.getPlayer()));
				if(block != null)
					event.getPlayer().getWorld().createExplosion(block.getLocation(), 4.5F, true);
				break;
			}
			case SpellBook.ID_BOOK_WATER_1:
				// Heals 4 points capped at 20: health 18 becomes 22 and is clamped to 20, while
				// health 10 becomes 14.
				int level = event.getPlayer().getHealth() + 4;
				level = (level>20)?20:level;
				event.getPlayer().setHealth(level);
				break;
			case SpellBook.ID_BOOK_WATER_2:{
				Block target = event.getPlayer().getTargetBlock(null, 100);
				Block block = target.getRelative(getBlockFace(event.getPlayer()));
				
				if(block != null){
					block.setType(Material.STATIONARY_WATER);
					Block above = block.getRelative(BlockFace.UP);
					Material material = above.getType();
					above.setType(Material.BEDROCK);
					above.setType(material);
				}
				break;
			}
			case SpellBook.ID_BOOK_WATER_3:
				// Sets the air supply 100 above the player's maximum, e.g. a maximum of 300 gives
				// 400.
				event.getPlayer().setRemainingAir(event.getPlayer().getMaximumAir() + 100);
				break;
			case SpellBook.ID_BOOK_EARTH_1:{
				Block target = event.getPlayer().getTargetBlock(null, 100);
				Block block = target.getRelative(getBlockFace(event.getPlayer()));
				
				if(block != null)
					block.setType(Material.DIRT);
				break;
			}
			case SpellBook.ID_BOOK_EARTH_2:{
				Block target = event.getPlayer().getTargetBlock(null, 100);
				Block block = target.getRelative(getBlockFace(event.getPlayer()));
				
				if(block != null)
					block.setType(Material.DIRT);
				// Builds a column of three dirt blocks: the block next to the target and the two
				// above it.
				if(block.getRelative(BlockFace.UP) != null)
					block.getRelative(BlockFace.UP).setType(Material.DIRT);
				if(block.getRelative(BlockFace.UP, 2) != null)
					block.getRelative(BlockFace.UP, 2).setType(Material.DIRT);
				break;
			}
			case SpellBook.ID_BOOK_EARTH_3:{
				Block target = event.getPlayer().getTargetBlock(null, 100);
				if(target != null)
					target.setType(Material.DIRT);
				if(target.getRelative(BlockFace.UP) != null)
					target.getRelative(BlockFace.UP).setType(Material.TORCH);

				// Builds a 5 by 5 box: floor at the target's y, roof 4 blocks higher, and walls
				// from y to y+4 on the outer ring. For a target at (10,64,10), floor and roof
				// cover x and z from 8 to 12 at y 64 and 68, and the walls stand where x or z is 8
				// or 12. This leaves the torch at (10,65,10) inside a 3 by 3 by 3 hollow.
				for(int x=target.getX()-2 ; x<=target.getX()+2 ; x++)
					for(int z=target.getZ()-2 ; z<=target.getZ()+2 ; z++){
						Block block = new Location(event.getPlayer().getWorld(), x, target.getY(), z).getBlock();
						if(block != null)
							block.setType(Material.DIRT);
						block = new Location(event.getPlayer().getWorld(), x, target.getY()+4, z).getBlock();
						if(block != null)
							block.setType(Material.DIRT);
						if(x == target.getX()+2 || z == target.getZ()+2 || x == target.getX()-2 || z == target.getZ()-2)
							for(int y=target.getY(); y<=target.getY()+4 ; y++){
								block = new Location(event.getPlayer().getWorld(), x, y, z).getBlock();
								if(block != null)
									block.setType(Material.DIRT);
							}
						
					}
				break;
			}
			// Wind 1 and 2 act only on entities in onPlayerInteractEntity, so clicking air or a
			// block does nothing.
			case SpellBook.ID_BOOK_WIND_1:
				break;
			case SpellBook.ID_BOOK_WIND_2:
				break;
			case SpellBook.ID_BOOK_WIND_3:
				// Lightning strikes the targeted block itself, not its neighbour.
				event.getPlayer().getWorld().strikeLightning(event.getPlayer().getTargetBlock(null, 100).getLocation());
				break;
		}
	}
	
	public void onPlayerInteractEntity(PlayerInteractEntityEvent event){
		if(event.getPlayer().getItemInHand() != null && event.getPlayer().getItemInHand().getType() == Material.BOOK)
			switch(event.getPlayer().getItemInHand().getDurability()){
				case SpellBook.ID_BOOK_WIND_1:
					// Pushes the clicked entity away at speed 2 along the direction from player to
					// entity. With the player at (0,64,0) and the entity at (3,64,4), the
					// difference is (3,0,4), normalized (0.6,0,0.8), giving a velocity of
					// (1.2,0,1.6).
					event.getRightClicked().setVelocity(event.getRightClicked().getLocation().toVector().subtract(event.getPlayer().getLocation().toVector()).normalize().multiply(2));
					break;
				case SpellBook.ID_BOOK_WIND_2:
					// Same direction multiplied by -2, which pulls the entity toward the player.
					event.getRightClicked().setVelocity(event.getRightClicked().getLocation().toVector().subtract(event.getPlayer().getLocation().toVector()).normalize().multiply(-2));
					break;
				// Wind 3 has no entity effect; its lightning is cast in onPlayerInteract instead.
				case SpellBook.ID_BOOK_WIND_3:
					break;
			}
	}
	
	private BlockFace getBlockFace(Player player) {
		// Takes the last two blocks along a 100-block line of sight and returns the face of the
		// second that points toward the first; UP is the default when fewer than two come back.
		List<Block> lastBlocks = player.getLastTwoTargetBlocks(null, 100);
		if (lastBlocks.size() >= 2) {
			return lastBlocks.get(1).getFace(lastBlocks.get(0));
		}
		return BlockFace.UP;
	}
	
}
