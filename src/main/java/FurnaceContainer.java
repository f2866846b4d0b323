/**
 * The furnace's container: input slot 0, fuel slot 1 ({@link FuelSlot}), output slot 2 ({@link XpCollector}),
 * then 27 main-inventory and 9 hotbar slots. The furnace's burn and cook numbers are read from it for the screen.
 */
public class FurnaceContainer extends Container2 {

    public final Inventory furnace;

    public FurnaceContainer(PlayerInventory playerInventory, Inventory furnace) {
        this.furnace = furnace;
        this.addSlotToContainer(new Slot(furnace, 0, 56, 17));
        this.addSlotToContainer(new FuelSlot(furnace, 1, 56, 53));
        this.addSlotToContainer(new XpCollector(playerInventory.player, furnace, 2, 116, 35));
        for (int row = 0; row < 3; ++row) {
            for (int col = 0; col < 9; ++col) {
                // Player slots 9..35 become container slots 3..29, spaced 18 pixels apart. The
                // hotbar, slots 0..8, becomes container slots 30..38 at y 142.
                this.addSlotToContainer(new Slot(playerInventory, col + row * 9 + 9, 8 + col * 18, 84 + row * 18));
            }
        }
        for (int col = 0; col < 9; ++col) {
            this.addSlotToContainer(new Slot(playerInventory, col, 8 + col * 18, 142));
        }
    }

    @Override
    public boolean canInteractWith(Player2 player) {
        return this.furnace.canPlayerUse(player);
    }

    /** Output and furnace slots go to the player; the player's smeltables go to the input, fuels to the fuel slot. */
    @Override
    public ItemStack transferStackInSlot(Player2 player, int index) {
        Slot slot = this.slots.get(index);
        if (!slot.getHasStack()) {
            return null;
        }
        ItemStack stack = slot.getStack();
        ItemStack original = stack.copy();
        if (index < 3) {
            // Furnace slots go into player slots 3..38. The fourth argument is true only for the
            // output slot.
            if (!this.mergeItemStack(stack, 3, 39, index == 2)) {
                return null;
            }
            slot.onSlotChange(stack, original);
        } else if (WeightTable.getInstance().findPairedItem(stack) != null) {
            if (!this.mergeItemStack(stack, 0, 1, false)) {
                return null;
            }
        } else if (TileEntityFurnace.isItemFuel(stack)) {
            if (!this.mergeItemStack(stack, 1, 2, false)) {
                return null;
            }
        } else if (!this.mergeItemStack(stack, index < 30 ? 30 : 3, index < 30 ? 39 : 30, false)) {
            return null;
        }
        // An emptied slot is set to null rather than left holding a stack of size 0.
        if (stack.stackSize == 0) {
            slot.putStack(null);
        } else {
            slot.onSlotChanged();
        }
        slot.onTakeItem(player, stack);
        // Returns the copy taken before the move; null means nothing moved.
        return original;
    }

    /** The share (0..1) of the current fuel still burning, and of the input cooked. */
    public float getBurnLeft() {
        // Counts 0 and 1 are the burn time left and its total; 2 and 3 are cook progress and its
        // total. A zero total gives 0 instead of dividing.
        int total = this.furnace.getStackCount(1);
        return total == 0 ? 0.0F : this.furnace.getStackCount(0) / (float) total;
    }

    public float getCookProgress() {
        int total = this.furnace.getStackCount(3);
        return total == 0 ? 0.0F : this.furnace.getStackCount(2) / (float) total;
    }
}
