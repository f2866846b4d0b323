/**
 * A hopper: five slots that items are moved into and out of.
 */
public class TileEntityHopper extends BlockEntity implements Inventory {

    protected final ItemStack[] stacks = new ItemStack[5];

    /** The inventory of the tile entity at the block position (x, y, z), or null. */
    public static Inventory getInventoryAt(World2 world, double x, double y, double z) {
        // A tile entity that is not an inventory gives null, the same as no tile entity.
        BlockEntity tile = world.getTileEntity(new BlockPos2(x, y, z));
        return tile instanceof Inventory ? (Inventory) tile : null;
    }

    /**
     * Puts as much of the stack as fits into the inventory, entering from the given side: onto
     * stacks of the same item first, then into empty slots. Gives what is left, or null.
     */
    public static ItemStack putStackInInventory(Inventory inventory, ItemStack stack, Direction3 side) {
        // Pass 0 only tops up equal stackable stacks. Pass 1 puts the rest into the first empty
        // valid slot. Part-filled stacks are therefore filled before empty slots are used.
        for (int pass = 0; pass < 2; ++pass) {
            for (int i = 0; i < inventory.getSize() && stack != null && stack.stackSize > 0; ++i) {
                ItemStack held = inventory.getStack(i);
                if (!inventory.isValid(i, stack)) {
                    continue;
                }
                if (held == null && pass == 1) {
                    // The caller's stack object itself goes into the slot.
                    inventory.setStack(i, stack);
                    return null;
                }
                if (held != null && pass == 0 && held.isItemEqual(stack) && held.isStackable()) {
                    // The room is the lower of the item and inventory limits. For example, held 60
                    // with limit 64 and a stack of 10 moves 4 and leaves 6.
                    int moved = Math.min(stack.stackSize, Math.min(held.getMaxStackSize(), inventory.getMaxCountPerStack()) - held.stackSize);
                    if (moved > 0) {
                        held.stackSize += moved;
                        stack.stackSize -= moved;
                        inventory.markDirty();
                    }
                }
            }
        }
        // A used-up stack is given as null.
        return stack != null && stack.stackSize > 0 ? stack : null;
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
        // The stored stack object itself is cut down to the limit, so the caller's stack changes
        // too.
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
        return "container.hopper";
    }

    @Override
    public boolean canPlayerUse(Player2 player) {
        // Usable only while this is still the tile entity here and the player is within 8 blocks
        // of the centre.
        return this.world.getTileEntity(this.pos) == this
                && player.getDistanceSq(this.pos.getX() + 0.5, this.pos.getY() + 0.5, this.pos.getZ() + 0.5) <= 64.0;
    }
}
