/**
 * A furnace: input, fuel and output slots.
 */
public class TileEntityFurnace extends BlockEntity implements Inventory, Tickable {

    protected final ItemStack[] stacks = new ItemStack[3];
    /** Ticks the current fuel still burns, how long it burned in all, and the cooking progress. */
    private int burnTime;
    private int currentItemBurnTime;
    private int cookTime;
    private static final int COOK_TIME = 200;

    /**
     * One tick: the fire burns down; while the input can be smelted a new fuel item is lit when the
     * fire is out, and the input cooks; after 200 burning ticks one input item becomes its output.
     */
    @Override
    public void tick() {
        // Taken before the burn-down, so the lit block state is changed only when burning flips
        // during this tick.
        boolean wasBurning = this.isBurning();
        if (this.burnTime > 0) {
            --this.burnTime;
        }
        // On the remote side only the burn-down runs; lighting fuel and cooking happen on the
        // other side.
        if (this.world != null && this.world.isRemote) {
            return;
        }
        if (this.burnTime == 0 && this.canSmelt()) {
            // Both fields take the new fuel's burn time. A non-fuel item gives 0, so nothing
            // lights and the item stays in the slot.
            this.currentItemBurnTime = this.burnTime = getItemBurnTime(this.stacks[1]);
            // One fuel item is used up. When the last one goes, the slot takes the item's
            // container item, or empties when there is none.
            if (this.burnTime > 0 && --this.stacks[1].stackSize == 0) {
                BlockType2 left = this.stacks[1].getItem().getContainerItem();
                this.stacks[1] = left == null ? null : new ItemStack(left);
            }
        }
        if (this.burnTime > 0 && this.canSmelt()) {
            // Progress counts only burning ticks. For example, coal's 1600 ticks cook 8 items at
            // 200 each, and a flammable block's 300 ticks cook one and a half.
            if (++this.cookTime == COOK_TIME) {
                this.cookTime = 0;
                this.smeltItem();
            }
        } else if (this.cookTime > 0) {
            // A lit fire over an input that cannot smelt resets progress to 0. With no fire,
            // progress falls back 2 per tick, so 150 reaches 0 in 75 ticks.
            this.cookTime = this.burnTime > 0 ? 0 : Math.max(this.cookTime - 2, 0);
        }
        if (wasBurning != this.isBurning() && this.world != null) {
            FurnaceBlock.setLit(this.world, this.pos, this.isBurning());
        }
        this.markDirty();
    }

    public boolean isBurning() {
        return this.burnTime > 0;
    }

    /** Whether the input has a smelting result that fits into the output slot. */
    private boolean canSmelt() {
        if (this.stacks[0] == null) {
            return false;
        }
        ItemStack result = WeightTable.getInstance().findPairedItem(this.stacks[0]);
        if (result == null) {
            return false;
        }
        ItemStack output = this.stacks[2];
        if (output == null) {
            return true;
        }
        // The result must be the same item and fit whole under both limits. For example, 63 plus 2
        // does not fit a limit of 64.
        return output.isItemEqual(result) && output.stackSize + result.stackSize <= Math.min(
                this.getMaxCountPerStack(), output.getMaxStackSize());
    }

    /** Turns one input item into its smelting result in the output slot. */
    private void smeltItem() {
        // Runs only after canSmelt passed, so the input and its result are non-null here.
        ItemStack result = WeightTable.getInstance().findPairedItem(this.stacks[0]);
        if (this.stacks[2] == null) {
            this.stacks[2] = result.copy();
        } else {
            this.stacks[2].stackSize += result.stackSize;
        }
        if (--this.stacks[0].stackSize <= 0) {
            this.stacks[0] = null;
        }
    }

    /** The numbers the furnace's screen shows: 0 burn time left, 1 the fuel's whole burn time, 2 progress, 3 total. */
    @Override
    public int getStackCount(int index) {
        // Indices above 3 give 0.
        return index == 0 ? this.burnTime : index == 1 ? this.currentItemBurnTime : index == 2 ? this.cookTime
                : index == 3 ? COOK_TIME : 0;
    }

    @Override
    public void setStackCount(int index, int value) {
        // Index 3 is the fixed cook time and cannot be set; other indices are ignored.
        if (index == 0) {
            this.burnTime = value;
        } else if (index == 1) {
            this.currentItemBurnTime = value;
        } else if (index == 2) {
            this.cookTime = value;
        }
    }

    @Override
    public int getSlotCount() {
        // Gives the four screen values of getStackCount, indices 0 to 3, not the three item slots.
        return 4;
    }

    /** Ticks of fuel a stack of the item gives: 0 for items that do not burn. */
    public static int getItemBurnTime(ItemStack stack) {
        if (stack == null) {
            return 0;
        }
        BlockState2 block = BlockState2.of(stack.getItem());
        // Any flammable block burns 300 ticks, coal 1600, and every other item 0.
        if (block != null && block.isFlammable()) {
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
        return "container.furnace";
    }

    @Override
    public boolean canPlayerUse(Player2 player) {
        // Usable only while this is still the tile entity at its position and the player is within
        // 8 blocks of the block centre (64 is 8 squared).
        return this.world.getTileEntity(this.pos) == this
                && player.getDistanceSq(this.pos.getX() + 0.5, this.pos.getY() + 0.5, this.pos.getZ() + 0.5) <= 64.0;
    }
}
