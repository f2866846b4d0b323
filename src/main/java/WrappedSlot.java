/**
 * A Slot that forwards its item, limit and callback methods to another slot while having its own
 * index and a 0,0 position. This lets one slot appear in a second layout, and unwrap recovers the
 * inner slot.
 */
public class WrappedSlot extends Slot
{
	private final Slot slot;

	public WrappedSlot(Slot slot, int index)
	{
		// Shares the inner slot's container but takes a new index and zero coordinates. Position
		// and any Slot behaviour not overridden below come from this object, not the inner slot.
		super(slot.container, index, 0, 0);
		this.slot = slot;
	}

	@Override
	public void onTakeItem(Player2 player, ItemStack stack)
	{
		this.slot.onTakeItem(player, stack);
	}

	@Override
	public boolean isItemValid(ItemStack stack)
	{
		return this.slot.isItemValid(stack);
	}

	@Override
	public ItemStack getStack()
	{
		return this.slot.getStack();
	}

	@Override
	public boolean getHasStack()
	{
		return this.slot.getHasStack();
	}

	@Override
	public void putStack(ItemStack stack)
	{
		this.slot.putStack(stack);
	}

	@Override
	public void onSlotChanged()
	{
		this.slot.onSlotChanged();
	}

	@Override
	public int getSlotStackLimit()
	{
		return this.slot.getSlotStackLimit();
	}

	@Override
	public int getItemStackLimit(ItemStack stack)
	{
		return this.slot.getItemStackLimit(stack);
	}

	@Override
	public String getBackgroundName()
	{
		return this.slot.getBackgroundName();
	}

	@Override
	public ItemStack takeStack(int amount)
	{
		return this.slot.takeStack(amount);
	}

	@Override
	public boolean isSameInventory(Inventory inventory, int index)
	{
		return this.slot.isSameInventory(inventory, index);
	}

	/**
	 * Returns the slot given to the constructor, whose state every forwarded call reads and
	 * writes.
	 */
	public static Slot unwrap(WrappedSlot wrapped)
	{
		return wrapped.slot;
	}

}
