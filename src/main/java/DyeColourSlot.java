/**
 * Inventory slot accepting only stacks of Blocks2.acceptedItem whose damage value maps through
 * ConfigValue3.byDamage to ConfigValue3.acceptedVariant; it records its owning container.
 */
public class DyeColourSlot extends Slot {
	public final SlotContainer owner;

	public DyeColourSlot(SlotContainer owner, Inventory inventory, int slotIndex, int x, int y) {
		super(inventory, slotIndex, x, y);
		this.owner = owner;
	}

	@Override
	public boolean isItemValid(ItemStack itemstack) {
		boolean first = itemstack.getItem() == Blocks2.acceptedItem;
		return first && ConfigValue3.byDamage(itemstack.getDamage()) == ConfigValue3.acceptedVariant;
	}
}
