/**
 * A chest: 27 slots, its lock, and the count of players that have it open.
 */
public class TileEntityChest extends BlockEntity implements SlotList {

    protected final ItemStack[] stacks = new ItemStack[27];

    /** How many players have the chest open (its lid is open while any do). */
    public int numPlayersUsing;

    @Override
    public void addListener(Player2 player) {
        ++this.numPlayersUsing;
        // The new count goes out with event 1 at the chest.
        this.world.playEvent(null, 1, this.pos, this.numPlayersUsing);
    }

    @Override
    public void removeListener(Player2 player) {
        // Never goes below zero, even when there are more removals than additions.
        this.numPlayersUsing = Math.max(0, this.numPlayersUsing - 1);
        this.world.playEvent(null, 1, this.pos, this.numPlayersUsing);
    }

    @Override
    public int size() {
        return this.stacks.length;
    }

    @Override
    public ItemStack getElement(int slot) {
        return this.stacks[slot];
    }

    @Override
    public void setElement(int slot, ItemStack stack) {
        this.stacks[slot] = stack;
        // A stack over the limit is cut down in place, so the caller's stack changes too.
        if (stack != null && stack.stackSize > this.getMaxCountPerStack()) {
            stack.stackSize = this.getMaxCountPerStack();
        }
        this.markDirty();
    }

    @Override
    public void reset() {
        super.markDirty();
    }

    @Override
    public String getName() {
        return "container.chest";
    }

    @Override
    public boolean anyMatch(Player2 player) {
        // Only while this is still the tile entity at its position, and the player is within 8
        // blocks of the block's centre.
        return this.world.getTileEntity(this.pos) == this
                && player.getDistanceSq(this.pos.getX() + 0.5, this.pos.getY() + 0.5, this.pos.getZ() + 0.5) <= 64.0;
    }

    /**
     * An empty lock means the chest is unlocked.
     */
    private SlotValue lock = SlotValue.EMPTY;

    @Override
    public boolean isEnabled() {
        return !this.lock.isEmpty();
    }

    @Override
    public void addAll(SlotValue lock) {
        this.lock = lock;
    }

    @Override
    public SlotValue getFirstValue() {
        return this.lock;
    }

    @Override
    public String getFirstDescription() {
        return "chest";
    }

    @Override
    public Container2 createIterator(PlayerInventory playerInventory, Player2 player) {
        return new InventoryContainer2(playerInventory, this, player);
    }
}
