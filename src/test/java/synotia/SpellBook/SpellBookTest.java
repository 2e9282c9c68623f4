/*
 * Loads the compiled plugin from target/classes into the stub server and drives it through
 * crafting, slot changes, clicks, entity right-clicks and commands. It then checks the stub
 * world's blocks and reports, the player's messages and state, or log lines caught from the
 * "Minecraft" logger. Each test gets a fresh instance with the player at 10,64,10 facing east, so
 * the target is the stone at 13,64,10 and the last block passed is 12,64,10.
 */
package synotia.SpellBook;

import static org.junit.Assert.*;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import net.minecraft.server.Item;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.block.BlockFace;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.inventory.ItemStack;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class SpellBookTest {
	private final List<String> logs = new ArrayList<String>();
	private final Handler handler = new Handler() {
		public void publish(LogRecord record) {
			logs.add(record.getMessage());
		}
		public void flush() {}
		public void close() {}
	};
	private final Server server = new Server();
	private final World world = new World();
	private final Player player = new Player(server, "Alex", new Location(world, 10, 64, 10));

	@Before
	public void enable() throws Exception {
		// Attached before load so the message logged while the plugin enables is already caught.
		Logger.getLogger("Minecraft").addHandler(handler);
		server.load(new File("target/classes"));
		// The player's target walk passes 11 and 12, both AIR by default, and stops on this stone.
		world.setType(13, 64, 10, Material.STONE);
		player.facing = BlockFace.EAST;
	}

	@After
	public void removeHandler() {
		// The logger is shared by every test instance, so a handler left attached would keep
		// collecting records after its test.
		Logger.getLogger("Minecraft").removeHandler(handler);
	}

	private static ItemStack item(Material type, int durability) {
		return new ItemStack(type, 1, (short) durability);
	}

	private void cast(int durability, Action action) {
		// Slot 0 is the held slot, since the stub player holds slot 0 until told otherwise.
		player.getInventory().getContents()[0] = item(Material.BOOK, durability);
		player.click(action);
	}

	@Test
	public void enableAndDisable() {
		// The stub's book stacks to 64, so 1 shows the plugin changed it on enable.
		assertEquals(1, Item.BOOK.getMaxStackSize());
		assertTrue(logs.contains("SpellBook activé."));
		server.disable();
		assertTrue(logs.contains("SpellBook désactivé."));
	}

	@Test
	public void craftTiersOfOneElement() {
		ItemStack water = item(Material.WATER_BUCKET, 0);
		// Grid slots 1 and 4: a lava bucket above a plain book (data 0) gives the book with data
		// 1.
		assertEquals(1, server.craft(null, item(Material.LAVA_BUCKET, 0), null, null, item(Material.BOOK, 0), null, null, null, null).getDurability());
		assertEquals(12, server.craft(null, water, null, water, item(Material.BOOK, 11), water, null, water, null).getDurability());
		// The same four water buckets around book 1 fit no recipe, so craft gives null.
		assertNull(server.craft(null, water, null, water, item(Material.BOOK, 1), water, null, water, null));
	}

	@Test
	public void holdSendsTheNameOfSpellBooksOnly() {
		player.getInventory().getContents()[1] = item(Material.BOOK, 2);
		player.getInventory().getContents()[2] = item(Material.BOOK, 0);
		player.setHeldItemSlot(1);
		player.setHeldItemSlot(2);
		// Slot 2 holds a plain book and slot 3 is empty, and neither adds a message.
		player.setHeldItemSlot(3);
		assertEquals(List.of(ChatColor.GOLD + "Book of fire 2"), player.messages);
	}

	@Test
	public void castAtTheTarget() {
		cast(SpellBook.ID_BOOK_FIRE_1, Action.LEFT_CLICK_BLOCK);
		assertEquals(Material.AIR, world.getType(12, 64, 10));
		cast(SpellBook.ID_BOOK_FIRE_3, Action.RIGHT_CLICK_AIR);
		cast(SpellBook.ID_BOOK_WIND_3, Action.RIGHT_CLICK_AIR);
		// The explosion lands on the last air block passed (12) and the lightning on the target
		// stone (13).
		assertEquals(List.of("explosion at 12.0,64.0,10.0 power 4.5 fire true", "lightning at 13.0,64.0,10.0"), world.reports);
		cast(SpellBook.ID_BOOK_FIRE_1, Action.RIGHT_CLICK_BLOCK);
		assertEquals(Material.FIRE, world.getType(12, 64, 10));
	}

	@Test
	public void earthThreeBuildsAShellAroundTheTarget() {
		cast(SpellBook.ID_BOOK_EARTH_3, Action.RIGHT_CLICK_BLOCK);
		assertEquals(Material.DIRT, world.getType(11, 64, 8));
		assertEquals(Material.DIRT, world.getType(13, 68, 10));
		assertEquals(Material.DIRT, world.getType(15, 66, 12));
		assertEquals(Material.TORCH, world.getType(13, 65, 10));
		assertEquals(Material.AIR, world.getType(14, 67, 9));
	}

	@Test
	public void castOnOneself() {
		player.setHealth(18);
		cast(SpellBook.ID_BOOK_WATER_1, Action.RIGHT_CLICK_AIR);
		assertEquals(20, player.getHealth());
		cast(SpellBook.ID_BOOK_WATER_3, Action.RIGHT_CLICK_AIR);
		// The stub's maximum is 300, so this expects 400.
		assertEquals(player.getMaximumAir() + 100, player.getRemainingAir());
	}

	@Test
	public void windPushesAndPullsAnEntity() {
		Entity entity = new Entity(new Location(world, 13, 64, 10));
		player.getInventory().getContents()[0] = item(Material.BOOK, SpellBook.ID_BOOK_WIND_1);
		player.rightClick(entity);
		// The entity is 3 blocks east of the player, and wind 1 sets a speed-2 velocity along +x.
		assertEquals("2.0,0.0,0.0", entity.getVelocity().toString());
		player.getInventory().getContents()[0] = item(Material.BOOK, SpellBook.ID_BOOK_WIND_2);
		player.rightClick(entity);
		// Wind 2 reverses it; the zero parts print as -0.0 because doubles keep the sign when zero
		// is scaled by a negative factor.
		assertEquals("-2.0,-0.0,-0.0", entity.getVelocity().toString());
	}

	@Test
	public void commandIsLoggedForPlayersOnly() {
		assertFalse(server.dispatchCommand(player, "/spellbook a b"));
		assertEquals("[BukkitPlugin] Alex: /spellbook a b", logs.get(logs.size() - 1));
		int logged = logs.size();
		// A sender that is not a Player reaches the same declared command but must add no log
		// line.
		assertFalse(server.dispatchCommand(new CommandSender() {}, "/spellbook"));
		assertEquals(logged, logs.size());
	}

	@Test
	public void replacedBlocksRestoreByPlayerAndCause() {
		Player other = new Player(server, "Sam", player.getLocation());
		for (int x = 0; x < 3; x++)
			world.setType(x, 0, 0, Material.STONE);
		new ReplacedBlock(world.getBlockAt(0, 0, 0), Material.DIRT, player, ReplaceCause.BookFire1);
		new ReplacedBlock(world.getBlockAt(1, 0, 0), Material.DIRT, other, ReplaceCause.BookFire1);
		new ReplacedBlock(world.getBlockAt(2, 0, 0), Material.DIRT, player, ReplaceCause.BookWater1);
		// Only block 0 matches both this player and BookFire1, so only it gets its stone back.
		ReplacedBlock.replaceAllPlayerCause(player, ReplaceCause.BookFire1);
		assertEquals(List.of(Material.STONE, Material.DIRT, Material.DIRT), List.of(world.getType(0, 0, 0), world.getType(1, 0, 0), world.getType(2, 0, 0)));
		ReplacedBlock.replaceAll();
		assertEquals(List.of(Material.STONE, Material.STONE, Material.STONE), List.of(world.getType(0, 0, 0), world.getType(1, 0, 0), world.getType(2, 0, 0)));
	}
}
