public class StateMatchChecker extends Slot {

    public StateMatchChecker(Inventory inv, int x, int y, int z) {
        super(inv, x, y, z);
    }

    /**
     * Check if the stack is a valid item for this slot. Only stacks of one of four blocks are accepted.
     */
    @Override
    public boolean isItemValid(ItemStack itemstack) {
        // A null stack is rejected before any block lookup.
        if (itemstack == null) {
            return false;
        }
        // Accepted only when the block is one of the four; any other block falls through to false.
        if (itemstack.getBlock() != Blocks2.blockOne) {
            if (itemstack.getBlock() != Blocks2.blockTwo) {
                if (itemstack.getBlock() != Blocks2.blockThree) {
                    if (itemstack.getBlock() != Blocks2.blockFour) {
                        return false;
                    }
                }
            }
        }
        return true;
    }

    /**
     * Returns the maximum stack size for this slot.
     */
    @Override
    public int getSlotStackLimit() {
        // Only one item can sit in this slot.
        return 1;
    }
}
