/**
 * Binds one index of an Inventory container to screen coordinates and forwards reads, writes and
 * splits to the container at that index. putStack and onTakeItem both call onSlotChanged, which
 * calls the container's clear(). mergeStack and onSlotChange compare two stacks of the same item
 * and pass the positive size difference to onCrafted: in onSlotChange an original of 10 and a
 * moved stack of 4 gives onCrafted(original, 6), while mergeStack passes its first stack. A null
 * stack, differing items or a difference of zero or less does nothing. The base hooks are empty or
 * accept everything, the stack limit comes from the container, and takeStack and onTake just
 * delegate.
 */
public class Slot {

    private final int slotIndex;
    public final Inventory container;
    public int displayFlags;
    public int xPosition;
    public int yPosition;

    public Slot(Inventory container, int slotIndex, int xPosition, int yPosition) {
        this.container = container;
        this.slotIndex = slotIndex;
        this.xPosition = xPosition;
        this.yPosition = yPosition;
    }

    public void mergeStack(ItemStack destStack, ItemStack sourceStack) {
        ItemStack src = destStack;
        ItemStack dest = sourceStack;

        if (src == null) {
            return;
        }
        if (dest == null) {
            return;
        }
        if (src.getItem() != dest.getItem()) {
            return;
        }

        int count = dest.stackSize - src.stackSize;
        if (count > 0) {
            this.onCrafted(src, count);
        }
    }

    public void onCrafted(ItemStack destStack, int sourceStack) { }

    public void onPickup(ItemStack destStack) { }

    public void onTakeItem(Player2 player, ItemStack destStack) {
        this.onSlotChanged();
    }

    public boolean isItemValid(ItemStack destStack) {
        return true;
    }

    public ItemStack getStack() {
        return this.container.getStack(this.slotIndex);
    }

    public boolean getHasStack() {
        return this.getStack() != null;
    }

    public void putStack(ItemStack destStack) {
        this.container.setStack(this.slotIndex, destStack);
        this.onSlotChanged();
    }

    public void onSlotChanged() {
        this.container.clear();
    }

    public int getSlotStackLimit() {
        return this.container.getMaxCountPerStack();
    }

    public int getItemStackLimit(ItemStack destStack) {
        return getSlotStackLimit();
    }

    public String getBackgroundName() {
        return null;
    }

    public ItemStack decrStackSize(int destStack) {
        return this.container.splitStack(this.slotIndex, destStack);
    }

    public boolean isSameInventory(Inventory destStack, int sourceStack) {
        return destStack == this.container && sourceStack == this.slotIndex;
    }

    public boolean canTakeStack(Player2 player) {
        return true;
    }

    public boolean isEnabled() {
        return true;
    }

    /** After a shift-click moved part of a stack: counts what left as crafted or picked up. */
    public void onSlotChange(ItemStack moved, ItemStack original) {
        if (moved != null && original != null && moved.getItem() == original.getItem()) {
            int taken = original.stackSize - moved.stackSize;
            if (taken > 0) {
                this.onCrafted(original, taken);
            }
        }
    }

    public ItemStack takeStack(int amount) {
        return this.decrStackSize(amount);
    }

    public void onTake(Player2 player, ItemStack stack) {
        this.onTakeItem(player, stack);
    }
}
