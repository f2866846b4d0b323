/**
 * Inventory slot that accepts any item stack but holds at most one item, and keeps a reference to
 * its owning container.
 */
public class AlwaysAcceptingSlot extends Slot {
	public final SlotContainer owner;

	public AlwaysAcceptingSlot(SlotContainer owner, Inventory inventory, int slotIndex, int x, int y) {
		super(inventory, slotIndex, x, y);
		this.owner = owner;
	}

	@Override
	public boolean isItemValid(ItemStack itemstack) {
		return true;
	}

	@Override
	public int getSlotStackLimit() {
		return 1;
	}
}
