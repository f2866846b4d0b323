/**
 * A numbered set of item stack slots (a chest, a furnace, a player's inventory). Members spelled in
 * two ways call each other: an implementation overrides one of each pair.
 */
public interface Inventory {

    /**
     * Overriding neither of a pair leaves the two defaults calling each other until the stack
     * overflows.
     */
    default int getSize() {
        return this.getSizeInventory();
    }

    default int getSizeInventory() {
        return this.getSize();
    }

    default ItemStack getStack(int slot) {
        return this.getStackInSlot(slot);
    }

    default ItemStack getStackInSlot(int slot) {
        return this.getStack(slot);
    }

    void setStack(int slot, ItemStack stack);

    default void setInventorySlotContents(int slot, ItemStack stack) {
        this.setStack(slot, stack);
    }

    default void setItem(int slot, ItemStack stack) {
        this.setStack(slot, stack);
    }

    /** Takes up to {@code amount} items out of the slot; the slot is emptied when none are left. */
    default ItemStack splitStack(int slot, int amount) {
        ItemStack stack = this.getStack(slot);
        if (stack == null) {
            return null;
        }
        // A stack no bigger than the amount leaves whole: 10 items with amount 12 gives all 10 and
        // empties the slot, while amount 4 takes 4 and leaves 6.
        if (stack.stackSize <= amount) {
            this.setStack(slot, null);
            this.markDirty();
            return stack;
        }
        // The slot keeps the same, smaller stack, so no setStack is made and markDirty is the only
        // notice.
        ItemStack taken = stack.splitStack(amount);
        this.markDirty();
        return taken;
    }

    /** Empties the slot, giving what it held. */
    default ItemStack removeStack(int slot) {
        ItemStack stack = this.getStack(slot);
        this.setStack(slot, null);
        return stack;
    }

    default int getMaxCountPerStack() {
        return 64;
    }

    /** The contents changed; the same as {@link #clear()}, the name slots call. */
    default void markDirty() {
        // Does nothing unless clear is overridden.
        this.clear();
    }

    default boolean canPlayerUse(Player2 player) {
        return true;
    }

    default void onOpen(Player2 player) {
    }

    default void onClose(Player2 player) {
    }

    /** Whether the stack may be put into the slot. */
    default boolean isValid(int slot, ItemStack stack) {
        return true;
    }

    /** Extra numbers a container shows (a furnace's burn time); by index. */
    default int getStackCount(int index) {
        return 0;
    }

    default void setStackCount(int index, int value) {
    }

    default int getSlotCount() {
        return 0;
    }

    /** Tells whoever watches the inventory that its contents changed (slots call it after a change). */
    default void clear() {
    }

    default String getName() {
        return "container";
    }

    default boolean isCustomNamed() {
        return false;
    }

    default ValueNode getDisplayName() {
        return new LiteralText(this.getName());
    }
}
