public class XpCollector extends Slot  
{
	private final Player2 owner;
	private int storedXp;

	public XpCollector(Player2 player, Inventory inventoryIn, int slotIndex, int xPosition, int yPosition)
	{
		super(inventoryIn, slotIndex, xPosition, yPosition);
		this.owner = player;
	}

	/**
	 * Check if the stack is allowed to be placed in this slot.
	 */
	@Override
	public boolean isItemValid(ItemStack stack)
	{
		return false;
	}

	/**
	 * Counts the taken items towards the stored experience before taking them.
	 */
	@Override
	public ItemStack takeStack(int amount)
	{
		if (getHasStack())
		{
			storedXp += Math.min(amount, getStack().stackSize);
		}

		return super.takeStack(amount);
	}

	/**
	 * Called when the player picks up an item from an inventory slot
	 */
	@Override
	public void onTakeItem(Player2 player, ItemStack stack)
	{
		this.onPickup(stack);
		super.onTakeItem(player, stack);
	}

	/**
	 * Adds the given amount to the stored experience and handles the output stack.
	 */
	@Override
	public void onCrafted(ItemStack stack, int amount)
	{
		this.storedXp += amount;
		this.onPickup(stack);
	}

	/**
	 * Awards the stored experience as orbs on the server side and resets it.
	 */
	@Override
	public void onPickup(ItemStack stack)
	{
		stack.onCraftingItem(this.owner.world, this.owner, this.storedXp);

		if (!this.owner.world.isRemote)
		{
			int i = this.storedXp;
			float f = WeightTable.getInstance().getWeight(stack);

			if (f == 0.0F)
			{
				i = 0;
			}
			else if (f < 1.0F)
			{
				int j = MathHelper.floorToInt(i * f);

				if (j < MathHelper.ceilToInt(i * f) && Math.random() < i * f - j)
				{
					++j;
				}

				i = j;
			}

			while (i > 0)
			{
				int k = ExperienceOrb.getXpSplit(i);
				i -= k;
				this.owner.world.spawnEntity(new ExperienceOrb(this.owner.world, this.owner.posX, this.owner.posY + 0.5D, this.owner.posZ + 0.5D, k));
			}
		}

		this.storedXp = 0;

		if (stack.getType() == Blocks2.TYPE_A)
		{
			this.owner.addStat(Events.ITEM_PICKUP);
		}

		if (stack.getType() == Blocks2.TYPE_B)
		{
			this.owner.addStat(Events.ITEM_CRAFT);
		}
	}
}
