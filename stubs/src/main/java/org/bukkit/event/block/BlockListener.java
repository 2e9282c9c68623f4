// Stand-in for the Bukkit server: the base of block listeners; no block event is delivered here.
package org.bukkit.event.block;

import org.bukkit.event.Listener;

public class BlockListener implements Listener {
}
