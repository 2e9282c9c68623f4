/*
 * Plugin entry point: on enable it stores the server in a static field and registers the player
 * listener for held-item changes, interactions and entity interactions. It then adds the twelve
 * spell book crafting recipes and limits books to one per stack through reflection. Spell books
 * are ordinary BOOK items told apart by their durability value, which holds one of the ID_BOOK
 * constants that the listener switches on.
 */
package synotia.SpellBook;

import java.lang.reflect.Field;
import java.util.logging.Logger;

import net.minecraft.server.Item;

import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.ShapedRecipe;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class SpellBook extends JavaPlugin {
	public static final Logger log = Logger.getLogger("Minecraft");
	private final SpellBookPlayerListener playerListener = new SpellBookPlayerListener(this);
	
	// Cette variable server contiendra l'instance principale du serveur "serv"
	public static Server server = null;
	
	/**
	 * Book ids stored as item durability: the tens digit picks the element (0 fire, 1 water, 2
	 * earth, 3 wind) and the units digit the tier from 1 to 3.
	 */
	public static final short ID_BOOK_FIRE_1 = 1;
	public static final short ID_BOOK_FIRE_2 = 2;
	public static final short ID_BOOK_FIRE_3 = 3;
	public static final short ID_BOOK_WATER_1 = 11;
	public static final short ID_BOOK_WATER_2 = 12;
	public static final short ID_BOOK_WATER_3 = 13;
	public static final short ID_BOOK_EARTH_1 = 21;
	public static final short ID_BOOK_EARTH_2 = 22;
	public static final short ID_BOOK_EARTH_3 = 23;
	public static final short ID_BOOK_WIND_1 = 31;
	public static final short ID_BOOK_WIND_2 = 32;
	public static final short ID_BOOK_WIND_3 = 33;
	public void onEnable() {
		// Pour récuperer l'objet "serveur" constaleur publique
		server = this.getServer();

		// On récupère le gestionnaire d'évènements du serveur
		// Il nous servira à enregistrer nos fonctions
		PluginManager pm = server.getPluginManager();

		// On lie nos fonctions aux évènements et on active ces liaisons
		pm.registerEvent(Event.Type.PLAYER_ITEM_HELD, playerListener, Event.Priority.Normal, this);
		pm.registerEvent(Event.Type.PLAYER_INTERACT, playerListener, Event.Priority.Normal, this);
		pm.registerEvent(Event.Type.PLAYER_INTERACT_ENTITY, playerListener, Event.Priority.Normal, this);
		// Must come after server is assigned above, because addRecipes calls addRecipe on the
		// static server field.
		addRecipes();
		
		boolean ok;
		// Tries a boolean field named bs on Item.BOOK first; any failure in that attempt is
		// swallowed and leaves ok false, so the maxStackSize fallback runs.
		try {
			ok = false;
			try {
				Field bsField = Item.class.getDeclaredField("bs");
				if(bsField.getType() == boolean.class){
					bsField.setAccessible(true);
					bsField.setBoolean(Item.BOOK, true);
					ok = true;
				}
			} catch (Exception ex) { }
			if(!ok){
				// Fallback that caps the book's stack size at 1; if this field is missing too, the
				// outer catch only prints the trace and enabling carries on.
				Field maxStackSizeField = Item.class.getDeclaredField("maxStackSize");
				maxStackSizeField.setAccessible(true);
				maxStackSizeField.setInt(Item.BOOK, 1);
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}

		log.info("SpellBook activé.");
	}
	
	// Fonction pour destruction du plugin
	public void onDisable() {
		log.info("SpellBook désactivé.");
	}

	// Fonction appelé quand un joueur entre une commande
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		String s = "";

		// On affiche en console "[BukkitPlugin] <player>: /<cmd> arg1 arg2 [...]"
		if (!(sender instanceof Player)) {
			// Commands from the console or other non-player senders are not logged, and returning
			// false marks them as not handled.
			return false;
		}
		Player player = (Player) sender;
		
		// Rebuilds the argument line with a leading space before each argument, e.g. args {a, b}
		// gives " a b".
		for (int i = 0 ; i < args.length ; i++)
			s += " " + args[i];
		log.info("[BukkitPlugin] " + player.getName() + ": /" + cmd.getName() + s);

		// Returns false even after logging, so the plugin logs player commands but handles none of
		// them.
		return false;
	}

	/**
	 * Registers three tiers per element. Tier 1 puts one ingredient above a plain book, tier 2
	 * places four ingredients around the tier 1 book in a plus shape, and tier 3 surrounds the
	 * tier 2 book with eight. Each tier therefore needs the one below it as the B ingredient's
	 * data value.
	 */
	private void addRecipes() {
		ShapedRecipe newRecipe;
		
		newRecipe = new ShapedRecipe(new ItemStack(Material.BOOK, 1, ID_BOOK_FIRE_1));
		newRecipe.shape(new String[]{"L","B"});
		newRecipe.setIngredient('L', Material.LAVA_BUCKET);
		// Data value 0 names the plain book as the starting ingredient.
		newRecipe.setIngredient('B', Material.BOOK, 0);
		server.addRecipe(newRecipe);
		
		newRecipe = new ShapedRecipe(new ItemStack(Material.BOOK, 1, ID_BOOK_FIRE_2));
		newRecipe.shape(new String[]{" L ","LBL"," L "});
		newRecipe.setIngredient('L', Material.LAVA_BUCKET);
		newRecipe.setIngredient('B', Material.BOOK, ID_BOOK_FIRE_1);
		server.addRecipe(newRecipe);
		
		newRecipe = new ShapedRecipe(new ItemStack(Material.BOOK, 1, ID_BOOK_FIRE_3));
		newRecipe.shape(new String[]{"LLL","LBL","LLL"});
		newRecipe.setIngredient('L', Material.LAVA_BUCKET);
		newRecipe.setIngredient('B', Material.BOOK, ID_BOOK_FIRE_2);
		server.addRecipe(newRecipe);
		
		
		newRecipe = new ShapedRecipe(new ItemStack(Material.BOOK, 1, ID_BOOK_WATER_1));
		newRecipe.shape(new String[]{"W","B"});
		newRecipe.setIngredient('W', Material.WATER_BUCKET);
		newRecipe.setIngredient('B', Material.BOOK, 0);
		server.addRecipe(newRecipe);
		
		newRecipe = new ShapedRecipe(new ItemStack(Material.BOOK, 1, ID_BOOK_WATER_2));
		newRecipe.shape(new String[]{" W ","WBW"," W "});
		newRecipe.setIngredient('W', Material.WATER_BUCKET);
		newRecipe.setIngredient('B', Material.BOOK, ID_BOOK_WATER_1);
		server.addRecipe(newRecipe);
		
		newRecipe = new ShapedRecipe(new ItemStack(Material.BOOK, 1, ID_BOOK_WATER_3));
		newRecipe.shape(new String[]{"WWW","WBW","WWW"});
		newRecipe.setIngredient('W', Material.WATER_BUCKET);
		newRecipe.setIngredient('B', Material.BOOK, ID_BOOK_WATER_2);
		server.addRecipe(newRecipe);
		
		
		// Earth books use dirt and wind books use feathers, in the same three-tier pattern as fire
		// and water.
		newRecipe = new ShapedRecipe(new ItemStack(Material.BOOK, 1, ID_BOOK_EARTH_1));
		newRecipe.shape(new String[]{"D","B"});
		newRecipe.setIngredient('D', Material.DIRT);
		newRecipe.setIngredient('B', Material.BOOK, 0);
		server.addRecipe(newRecipe);
		
		newRecipe = new ShapedRecipe(new ItemStack(Material.BOOK, 1, ID_BOOK_EARTH_2));
		newRecipe.shape(new String[]{" D ","DBD"," D "});
		newRecipe.setIngredient('D', Material.DIRT);
		newRecipe.setIngredient('B', Material.BOOK, ID_BOOK_EARTH_1);
		server.addRecipe(newRecipe);
		
		newRecipe = new ShapedRecipe(new ItemStack(Material.BOOK, 1, ID_BOOK_EARTH_3));
		newRecipe.shape(new String[]{"DDD","DBD","DDD"});
		newRecipe.setIngredient('D', Material.DIRT);
		newRecipe.setIngredient('B', Material.BOOK, ID_BOOK_EARTH_2);
		server.addRecipe(newRecipe);
		
		
		newRecipe = new ShapedRecipe(new ItemStack(Material.BOOK, 1, ID_BOOK_WIND_1));
		newRecipe.shape(new String[]{"F","B"});
		newRecipe.setIngredient('F', Material.FEATHER);
		newRecipe.setIngredient('B', Material.BOOK, 0);
		server.addRecipe(newRecipe);
		
		newRecipe = new ShapedRecipe(new ItemStack(Material.BOOK, 1, ID_BOOK_WIND_2));
		newRecipe.shape(new String[]{" F ","FBF"," F "});
		newRecipe.setIngredient('F', Material.FEATHER);
		newRecipe.setIngredient('B', Material.BOOK, ID_BOOK_WIND_1);
		server.addRecipe(newRecipe);
		
		newRecipe = new ShapedRecipe(new ItemStack(Material.BOOK, 1, ID_BOOK_WIND_3));
		newRecipe.shape(new String[]{"FFF","FBF","FFF"});
		newRecipe.setIngredient('F', Material.FEATHER);
		newRecipe.setIngredient('B', Material.BOOK, ID_BOOK_WIND_2);
		server.addRecipe(newRecipe);
	}
}
