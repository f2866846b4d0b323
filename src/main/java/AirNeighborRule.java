/**
 * Inventory slot that accepts a non-null stack only when its own item's acceptsStack approves it,
 * and holds at most 64 items.
 */
public class AirNeighborRule extends Slot {
    public AirNeighborRule(Inventory inventory, int index, int x, int y) {
        super(inventory, index, x, y);
    }

    @Override
    public boolean isItemValid(ItemStack stack) {
        if (stack == null || !stack.getItem().acceptsStack(stack)) {
            return false;
        }
        return true;
    }

    @Override
    public int getSlotStackLimit() {
        return 64;
    }

}
