/**
 * A chest: 27 slots, and the count of players that have it open.
 */
public class TileEntityChest extends BlockEntity implements Inventory {

    protected final ItemStack[] stacks = new ItemStack[27];

    /** How many players have the chest open (its lid is open while any do). */
    public int numPlayersUsing;

    @Override
    public void onOpen(Player2 player) {
        ++this.numPlayersUsing;
        this.world.playEvent(null, 1, this.pos, this.numPlayersUsing);
    }

    @Override
    public void onClose(Player2 player) {
        this.numPlayersUsing = Math.max(0, this.numPlayersUsing - 1);
        this.world.playEvent(null, 1, this.pos, this.numPlayersUsing);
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
        return "container.chest";
    }

    @Override
    public boolean canPlayerUse(Player2 player) {
        return this.world.getTileEntity(this.pos) == this
                && player.getDistanceSq(this.pos.getX() + 0.5, this.pos.getY() + 0.5, this.pos.getZ() + 0.5) <= 64.0;
    }
}
