/*
 * Crafting recipe whose ingredients may sit in any grid slots. matches takes one ingredient from a
 * copy of the list for each occupied slot, and succeeds only if every slot matched and nothing is
 * left. getRemainingItems builds the leftovers for each slot, and getCraftingResult hands out a
 * copy of the output.
 */
import com.google.common.collect.Lists;

import java.util.Iterator;
import java.util.List;

public class ShapelessRecipe implements IRecipe {

	private final ItemStack output;
	private final List ingredients;

	public ShapelessRecipe(ItemStack output, List input) {
		this.output = output;
		this.ingredients = input;
	}

	@Override
	public ItemStack getRecipeOutput() {
		return this.output;
	}

	@Override
	public ItemStack[] getRemainingItems(InventoryCrafting crafts) {
		ItemStack[] items = new ItemStack[crafts.getSizeInventory()];
		String[] flags = World2.getFlags();
		int i = 0;

		while (i < items.length) {
			ItemStack item = crafts.getStackInSlot(i);
			// A non-null flags array ends the scan, so the later slots stay null.
			if (flags != null) {
				break;
			}
			// An item whose isEmpty() is true leaves a new stack of its containerItem(); other
			// slots stay null.
			if (item != null && item.getItem().isEmpty()) {
				items[i] = new ItemStack(item.getItem().containerItem());
			}
			++i;
		}
		return items;
	}

	@Override
	public boolean matches(InventoryCrafting crafts, World2 world) {
		// Work on a copy so that removals never change the recipe's own list.
		List remaining = Lists.newArrayList(this.ingredients);
		String[] flags = World2.getFlags();

		for (int i = 0; i < crafts.getWidth(); ++i) {
			if (flags != null) {
				return false;
			}
			for (int j = 0; j < crafts.getHeight(); ++j) {
				ItemStack stack = crafts.getStackInRowAndColumn(j, i);
				if (stack != null) {
					boolean found = false;
					Iterator iterator = remaining.iterator();

					while (iterator.hasNext()) {
						ItemStack ingredient = (ItemStack) iterator.next();
						// an ingredient damage of 32767 matches any damage value
						if (stack.getItem() == ingredient.getItem()
								&& (ingredient.getItemDamage() == 32767 || stack.getItemDamage() == ingredient.getItemDamage())) {
							found = true;
							// Removing the matched entry stops one ingredient from filling two
							// slots, so two sticks in the grid need two stick entries.
							remaining.remove(ingredient);
							break;
						}
					}

					if (!found) {
						return false;
					}
				}
			}
		}

		// Any entries left over mean the grid lacked some ingredient.
		return remaining.isEmpty();
	}

	@Override
	public ItemStack getCraftingResult(InventoryCrafting crafts) {
		// Copying keeps callers from changing the shared output stack.
		return this.output.copy();
	}

	@Override
	public int getRecipeSize() {
		return this.ingredients.size();
	}
}
