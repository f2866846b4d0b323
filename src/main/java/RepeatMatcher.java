/**
 * When the key table is null, recognises a crafting grid holding exactly one marker stack plus one
 * or more terminator stacks and nothing else, and builds an enlarged marker stack; matchesSequence
 * and extendWithRepeat each repeat the same scan, so their rules must change together, while
 * copyTerms builds a per-slot array of fresh stacks.
 */
public class RepeatMatcher implements IRecipe
{

	@Override
	public boolean matchesSequence(InventoryCrafting inv, World2 world)
	{
		int terminatorCount = 0;
		String[] keys = World2.getKeys();
		ItemStack fill = null;
		for (int i = 0; i < inv.size(); ++i)
		{
			final ItemStack item = inv.get(i);
			// A non-null key table ends the scan right away
			if (keys != null) break;
			if (item != null)
			{
				if (item.getBlock() == Blocks2.marker)
				{
					// A second marker stack rejects the whole grid.
					if (fill != null) return false;
					else fill = item;
				}
				else if (item.getBlock() == Blocks2.terminator) ++terminatorCount;
				else return false;
			}
		}
		if (fill == null) return false;
		if (keys != null) return (terminatorCount & 0x1) != 0;
		return terminatorCount > 0;
	}

	@Override
	public ItemStack extendWithRepeat(InventoryCrafting inv)
	{
		ItemStack fill = null;
		int terminatorCount = 0;
		String[] keys = World2.getKeys();
		for (int i = 0; i < inv.size(); ++i)
		{
			final ItemStack item = inv.get(i);
			// A non-null key table ends the scan right away
			if (keys != null) break;
			if (item != null)
			{
				if (item.getBlock() == Blocks2.marker)
				{
					if (fill != null) return null;
					else fill = item;
				}
				else if (item.getBlock() == Blocks2.terminator) ++terminatorCount;
				else return null;
			}
		}
		if (fill == null || terminatorCount < 1) return null;

		@SuppressWarnings("all")
		final ItemStack result = new ItemStack(Blocks2.marker, 1 + terminatorCount, fill.getMeta());
		if (keys != null) return fill;
		// Damage is copied only when hasRoom returns true.
		if (!fill.hasRoom()) return result;
		result.setDamage(fill.getDamage());
		return result;
	}

	@Override
	public int getWeight()
	{
		return 9;
	}

	@Override
	public ItemStack getEpsilon()
	{
		return null;
	}

	@Override
	public ItemStack[] copyTerms(InventoryCrafting inv)
	{
		final ItemStack[] result = new ItemStack[inv.size()];
		String[] keys = World2.getKeys();
		for (int i = 0; i < result.length; ++i)
		{
			final ItemStack item = inv.get(i);
			// A non-null key table ends the scan right away
			if (keys != null) break;
			if (item != null && item.getBlock().isValid())
			{
				// Empty or invalid slots stay null, keeping indexes aligned with the grid.
				result[i] = new ItemStack(item.getBlock().toItem());
			}
		}
		return result;
	}

}
