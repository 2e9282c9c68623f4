/*
 * Block listener that only stores the plugin instance in a static field and overrides no event
 * handlers.
 */
package synotia.SpellBook;

import org.bukkit.Material;
import org.bukkit.event.block.BlockListener;

public class SpellBookBlockListener extends BlockListener {
	public static SpellBook plugin;
	public static Material bloc;

	public SpellBookBlockListener(SpellBook instance) {
		plugin = instance;
	}

}
