/**
 * After the base slot check passes, accepts only Blocks2.restrictedBlock items, and only while
 * this slot holds no stack.
 */
public class FilteredSlot extends Slot {

    public final InventoryContainer container2;

    public FilteredSlot(InventoryContainer container, Inventory inventory, int index, int x, int y) {
        super(inventory, index, x, y);
        this.container2 = container;
    }

    @Override
    public boolean isItemValid(ItemStack stack) {
        if (!super.isItemValid(stack)) {
            return false;
        }
        return stack.getItem() == Blocks2.restrictedBlock
                && !getHasStack();
    }
}
