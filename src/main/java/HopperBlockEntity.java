/**
 * The anvil's container ({@link HopperBlock}): a worn item in slot 0 and a second one of the same item in
 * slot 1 make, in the result slot {@link HopperSlot}, the first with the durability of both and a bonus, as
 * the repair recipe adds them, at a cost in experience levels ({@link #transferCooldown}).
 */
public class HopperBlockEntity extends Container2 {

    private final HopperInventory inputs = new HopperInventory(this, "Repair", true, 2);
    private final InventoryCraftResult output = new InventoryCraftResult();
    private final World2 world;
    private final BlockPos2 pos;
    /** The levels the result costs; 0 when there is nothing to take. */
    public int transferCooldown;
    /** How many items of slot 1 the result uses; 0 for all of them. */
    private int transferAmount;

    public HopperBlockEntity(PlayerInventory playerInventory, World2 world, BlockPos2 pos, Player2 player) {
        this.world = world;
        this.pos = pos;
        // Slots 0 and 1 are the inputs and slot 2 is the result. Slots 3-29 are player slots 9-35
        // (main inventory) and 30-38 are player slots 0-8 (hotbar), on an 18-pixel grid.
        this.addSlot(new Slot(this.inputs, 0, 27, 47));
        this.addSlot(new Slot(this.inputs, 1, 76, 47));
        this.addSlot(new HopperSlot(this, this.output, 0, 134, 47, world, pos));
        for (int row = 0; row < 3; ++row) {
            for (int col = 0; col < 9; ++col) {
                this.addSlot(new Slot(playerInventory, col + row * 9 + 9, 8 + col * 18, 84 + row * 18));
            }
        }
        for (int col = 0; col < 9; ++col) {
            this.addSlot(new Slot(playerInventory, col, 8 + col * 18, 142));
        }
    }

    public static Inventory getInventory(HopperBlockEntity hopper) {
        return hopper.inputs;
    }

    public static int getTransferAmount(HopperBlockEntity hopper) {
        return hopper.transferAmount;
    }

    /** The inputs changed: the result and its cost are worked out again. */
    public void markDirty(Inventory inventory) {
        ItemStack left = this.inputs.getStack(0);
        ItemStack right = this.inputs.getStack(1);
        ItemStack result = null;
        // Reset first, so inputs that are empty, mismatched or undamaged give no result and cost
        // 0.
        this.transferCooldown = 0;
        // Never set above 0 here, so the whole of slot 1 is always used.
        this.transferAmount = 0;
        // Only the left item must be damaged; the right one may be whole.
        if (left != null && right != null && left.getItem() == right.getItem() && left.getItem().isRepairable()
                && left.getItemDamage() > 0) {
            int max = left.getItem().getMaxDamage();
            // The two remaining durabilities plus 5% of max, using integer division. With max 100,
            // damage 60 and 70: 40 + 30 + 5 = 75 left, so the result has damage 25.
            int durability = max - left.getItemDamage() + max - right.getItemDamage() + max * 5 / 100;
            result = left.copy();
            // Clamped at 0, so a result never carries negative damage.
            result.setItemDamage(Math.max(max - durability, 0));
            this.transferCooldown = 2;
        }
        this.output.setStack(0, result);
    }

    @Override
    public boolean canAccess(Player2 player) {
        return this.world.getBlockState(this.pos).getStorage() == Blocks.HOPPER
                && player.getDistanceSq(this.pos.getX() + 0.5, this.pos.getY() + 0.5, this.pos.getZ() + 0.5) <= 64.0;
    }

    /** Closing gives the inputs back to the player. */
    @Override
    public void onContainerClosed(Player2 player) {
        super.onContainerClosed(player);
        if (!this.world.isRemote) {
            for (int i = 0; i < 2; ++i) {
                // Only the two inputs go back. The result is not dropped, since it is only worked
                // out from them.
                player.dropItem(this.inputs.removeStack(i), false);
            }
        }
    }
}
