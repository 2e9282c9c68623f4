// Stand-in for the Bukkit server: a shaped crafting recipe and its match on a 3x3 grid.
package org.bukkit.inventory;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.Material;

public class ShapedRecipe {
	private final ItemStack result;
	private String[] rows;
	// A durability of -1 takes any data value.
	private final Map<Character, ItemStack> ingredients = new HashMap<>();

	public ShapedRecipe(ItemStack result) {
		this.result = result;
	}

	public ItemStack getResult() {
		return result;
	}

	public ShapedRecipe shape(String... rows) {
		this.rows = rows;
		return this;
	}

	public ShapedRecipe setIngredient(char key, Material ingredient) {
		return setIngredient(key, ingredient, -1);
	}

	public ShapedRecipe setIngredient(char key, Material ingredient, int data) {
		ingredients.put(key, new ItemStack(ingredient, 1, (short) data));
		return this;
	}

	/** True when the shape fits the grid (row by row, null for empty) at some offset. */
	public boolean matches(ItemStack[] grid) {
		for (int dy = 0; dy <= 3 - rows.length; dy++)
			for (int dx = 0; dx <= 3 - rows[0].length(); dx++)
				if (matches(grid, dx, dy))
					return true;
		return false;
	}

	private boolean matches(ItemStack[] grid, int dx, int dy) {
		for (int i = 0; i < 9; i++) {
			int row = i / 3 - dy, column = i % 3 - dx;
			boolean inside = row >= 0 && row < rows.length && column >= 0 && column < rows[row].length();
			ItemStack want = inside ? ingredients.get(rows[row].charAt(column)) : null, have = grid[i];
			if (want == null ? have != null : have == null || have.getType() != want.getType()
					|| want.getDurability() != -1 && want.getDurability() != have.getDurability())
				return false;
		}
		return true;
	}
}
