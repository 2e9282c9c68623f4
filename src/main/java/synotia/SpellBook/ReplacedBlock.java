/*
 * Records block changes so they can be undone later. The constructor saves the block's current
 * material, sets the new one and adds the instance to a shared static set. replace restores the
 * saved material and removes the entry, and the static helpers undo every entry that matches a
 * player, a cause, both or neither.
 */
package synotia.SpellBook;

import java.util.HashSet;

import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;

public class ReplacedBlock {
	Block block;
	Material material;
	Player player;
	ReplaceCause cause;
	
	static final HashSet<ReplacedBlock> Set = new HashSet<ReplacedBlock>();
	
	
	public ReplacedBlock(Block block, Material material, Player player, ReplaceCause cause){
		this.block = block;
		this.material = block.getType();
		block.setType(material);
		this.player = player;
		this.cause = cause;
		
		Set.add(this);
	}
	
	public void replace(){
		block.setType(material);
		Set.remove(this);
	}
	
	public static void replaceAllPlayerCause(Player player, ReplaceCause cause){
		for(int i=0; i<Set.size(); i++){
			ReplacedBlock rb = (ReplacedBlock)Set.toArray()[i];
			if((player == null || rb.player == player) && (cause == null || rb.cause.equals(cause))){
				rb.replace();
				// Steps back because replace removed this entry, so the next snapshot is one
				// element shorter and the following entry now sits at index i.
				i--;
			}
		}
	}
	
	public static void replaceAllPlayer(Player player){
		replaceAllPlayerCause(player, null);
	}
	
	public static void replaceAll(){
		replaceAllPlayerCause(null, null);
	}
}
