/**
 * A furnace: input, fuel and output slots.
 */
public class TileEntityFurnace extends BlockEntity implements Inventory {

    protected final ItemStack[] stacks = new ItemStack[3];

    /** Ticks of fuel a stack of the item gives: 0 for items that do not burn. */
    public static int getItemBurnTime(ItemStack stack) {
        if (stack == null) {
            return 0;
        }
        BlockState2 block = BlockState2.of(stack.getItem());
        if (block != null && block.getMaterial().isFlammable()) {
            return 300;
        }
        return stack.getItem() == BlockType2.getByName("coal") ? 1600 : 0;
    }

    public static boolean isItemFuel(ItemStack stack) {
        return getItemBurnTime(stack) > 0;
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
        return "container.furnace";
    }

    @Override
    public boolean canPlayerUse(Player2 player) {
        return this.world.getTileEntity(this.pos) == this
                && player.getDistanceSq(this.pos.getX() + 0.5, this.pos.getY() + 0.5, this.pos.getZ() + 0.5) <= 64.0;
    }
}
