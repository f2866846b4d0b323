/**
 * A dispenser: nine slots, from which a random filled one is dispensed.
 */
public class TileEntityDispenser extends BlockEntity implements Inventory {

    protected final ItemStack[] stacks = new ItemStack[9];

    private final java.util.Random random = new java.util.Random();

    /** A random non-empty slot, each equally likely; -1 when all are empty. */
    public int t84wkk() {
        // Keeps the k-th filled slot with chance 1/k, so each filled slot ends equally likely.
        // With three filled slots the second is kept with 1/2 × 2/3 = 1/3.
        int chosen = -1;
        int seen = 1;
        for (int i = 0; i < this.stacks.length; ++i) {
            if (this.stacks[i] != null && this.random.nextInt(seen++) == 0) {
                chosen = i;
            }
        }
        return chosen;
    }

    /** The stack in the slot, as the dispenser block handles it. */
    public ItemStack2 bebevf(int slot) {
        ItemStack stack = this.stacks[slot];
        if (stack != null && !(stack instanceof ItemStack2)) {
            // The slot's stack is replaced by an ItemStack2 with the same item, count, metadata
            // and tag, so later calls return that same object and changes to it stay in the slot.
            ItemStack2 converted = new ItemStack2(stack.getItem(), stack.stackSize, stack.getMetadata());
            converted.setTag(stack.getTag());
            this.stacks[slot] = converted;
        }
        // An empty slot gives null.
        return (ItemStack2) this.stacks[slot];
    }

    /** Puts the stack back into the slot. */
    public void jajd2o(int slot, ItemStack stack) {
        this.setStack(slot, stack);
    }

    /** Puts the stack into the first empty slot and gives that slot; -1 when none is empty. */
    public int addItemStack(ItemStack stack) {
        for (int i = 0; i < this.stacks.length; ++i) {
            if (this.stacks[i] == null) {
                // Goes through setStack, so the stack is trimmed and the dispenser is marked
                // changed.
                this.setStack(i, stack);
                return i;
            }
        }
        return -1;
    }

    @Override
    public int getSize() {
        return this.stacks.length;
    }

    @Override
    public ItemStack getStack(int slot) {
        return this.stacks[slot];
    }

    @Override
    public void setStack(int slot, ItemStack stack) {
        this.stacks[slot] = stack;
        if (stack != null && stack.stackSize > this.getMaxCountPerStack()) {
            stack.stackSize = this.getMaxCountPerStack();
        }
        this.markDirty();
    }

    @Override
    public void clear() {
        super.markDirty();
    }

    @Override
    public String getName() {
        return "container.dispenser";
    }

    @Override
    public boolean canPlayerUse(Player2 player) {
        // Only while this is still the tile entity at its position, and the player is within 8
        // blocks of the block's centre.
        return this.world.getTileEntity(this.pos) == this
                && player.getDistanceSq(this.pos.getX() + 0.5, this.pos.getY() + 0.5, this.pos.getZ() + 0.5) <= 64.0;
    }
}
