// Stand-in for the Bukkit server: an example host run that loads the plugin jar named on the
// command line and plays one player through it.
package standin;

import java.io.File;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.block.BlockFace;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.inventory.ItemStack;

/**
 * Loads the plugin at the path in args[0], places stone three blocks east of a player who faces
 * east, crafts a book into hotbar slot 1, then drives the player, prints each result and disables
 * the plugin.
 */
public class Example {
	public static void main(String[] args) throws Exception {
		Server server = new Server();
		// Must run before dispatchCommand, which reads the command map that load fills.
		server.load(new File(args[0]));
		World world = new World();
		world.setType(13, 64, 10, Material.STONE);
		Player player = new Player(server, "Alex", new Location(world, 10, 64, 10));
		player.facing = BlockFace.EAST;

		// Index 0 is the top-left cell and index 3 the one below it; craft gives null if no recipe
		// fits.
		ItemStack book = server.craft(new ItemStack(Material.LAVA_BUCKET, 1, (short) 0), null, null,
				new ItemStack(Material.BOOK, 1, (short) 0), null, null, null, null, null);
		System.out.println("Crafted from a lava bucket above a plain book: " + book);
		player.getInventory().getContents()[1] = book;
		player.setHeldItemSlot(1);
		System.out.println("Message on holding it: " + player.messages);
		player.click(Action.RIGHT_CLICK_BLOCK);
		System.out.println("Right click facing the stone at 13,64,10: 12,64,10 is now " + world.getType(12, 64, 10));
		// False unless plugin.yml declared spellbook.
		System.out.println("/spellbook answered: " + server.dispatchCommand(player, "/spellbook"));
		server.disable();
	}
}
