/**
 * An inventory that can be locked and that makes its own container (a chest). Its members are the
 * inventory's under other names: the inventory's call these, which an implementation overrides.
 */
public interface SlotList extends Inventory {

    /**
     * An implementation supplies size, getElement and setElement; the Inventory methods reach them
     * through these names.
     */
    int size();

    @Override
    default int getSize() {
        return this.size();
    }

    ItemStack getElement(int index);

    @Override
    default ItemStack getStack(int index) {
        return this.getElement(index);
    }

    /**
     * The default is Inventory's own splitStack. An override must not call splitStack, which calls
     * back here without end; the same holds for every pair below.
     */
    default ItemStack getSubElement(int index, int amount) {
        return Inventory.super.splitStack(index, amount);
    }

    @Override
    default ItemStack splitStack(int index, int amount) {
        return this.getSubElement(index, amount);
    }

    default ItemStack getChild(int index) {
        return Inventory.super.removeStack(index);
    }

    @Override
    default ItemStack removeStack(int index) {
        return this.getChild(index);
    }

    void setElement(int index, ItemStack stack);

    @Override
    default void setStack(int index, ItemStack stack) {
        this.setElement(index, stack);
    }

    default int getFirstCount() {
        return Inventory.super.getMaxCountPerStack();
    }

    @Override
    default int getMaxCountPerStack() {
        return this.getFirstCount();
    }

    /** The contents changed. */
    default void reset() {
        // By default this runs Inventory's clear, whatever that does.
        Inventory.super.clear();
    }

    @Override
    default void clear() {
        this.reset();
    }

    default boolean anyMatch(Player2 player) {
        return Inventory.super.canPlayerUse(player);
    }

    @Override
    default boolean canPlayerUse(Player2 player) {
        return this.anyMatch(player);
    }

    default void addListener(Player2 player) {
        Inventory.super.onOpen(player);
    }

    @Override
    default void onOpen(Player2 player) {
        this.addListener(player);
    }

    default void removeListener(Player2 player) {
        Inventory.super.onClose(player);
    }

    @Override
    default void onClose(Player2 player) {
        this.removeListener(player);
    }

    default boolean canInsert(int index, ItemStack stack) {
        return Inventory.super.isValid(index, stack);
    }

    @Override
    default boolean isValid(int index, ItemStack stack) {
        return this.canInsert(index, stack);
    }

    default int getSlotFlags(int index) {
        return Inventory.super.getStackCount(index);
    }

    @Override
    default int getStackCount(int index) {
        return this.getSlotFlags(index);
    }

    default void onSlotChanged(int index, int value) {
        Inventory.super.setStackCount(index, value);
    }

    @Override
    default void setStackCount(int index, int value) {
        this.onSlotChanged(index, value);
    }

    default int getFlags() {
        return Inventory.super.getSlotCount();
    }

    @Override
    default int getSlotCount() {
        return this.getFlags();
    }

    default boolean hasName() {
        return Inventory.super.isCustomNamed();
    }

    @Override
    default boolean isCustomNamed() {
        return this.hasName();
    }

    /**
     * This returns Inventory's display name.
     */
    default ValueNode asOptional() {
        return Inventory.super.getDisplayName();
    }

    @Override
    default ValueNode getDisplayName() {
        return this.asOptional();
    }

    /** Empties every slot. */
    default void close() {
        // size() is read on every pass; each slot is set to null through setElement.
        for (int i = 0; i < this.size(); ++i) {
            this.setElement(i, null);
        }
    }

    /** Whether a lock is set. */
    boolean isEnabled();

    /** Sets the lock. */
    void addAll(SlotValue lock);

    SlotValue getFirstValue();

    /** The name of the container kind, which names its screen ("chest"). */
    String getFirstDescription();

    /** The container the player opens over this inventory. */
    Container2 createIterator(PlayerInventory playerInventory, Player2 player);
}
