import java.util.ArrayList;
import java.util.List;

/**
 * An open container screen's server half: its slots over one or more inventories, the listeners
 * told of changes, and moving stacks between slots (shift-click and merging). Hooks spelled in two
 * ways call the next spelling, so an override of either is reached.
 */
public abstract class Container2 {

    public final List<Slot> slots = new ArrayList<>();
    /** The same list under the name other containers use. */
    public final List<Slot> inventorySlots = this.slots;
    public final List<ItemStack> inventoryItemStacks = new ArrayList<>();
    public int windowId;
    protected final List<EventListener> listeners = new ArrayList<>();

    /** Adds a slot; its number is its place in the list. */
    protected Slot addSlot(Slot slot) {
        this.slots.add(slot);
        // inventoryItemStacks stays index-aligned with slots; null records that nothing has been
        // sent for this slot yet.
        this.inventoryItemStacks.add(null);
        return slot;
    }

    protected Slot addSlotToContainer(Slot slot) {
        return this.addSlot(slot);
    }

    public Slot getContainerSlot(int index) {
        return this.slots.get(index);
    }

    public Slot getSlot(int index) {
        return this.getContainerSlot(index);
    }

    public void addListener(EventListener listener) {
        this.onCraftingEvent(listener);
    }

    public void onCraftingEvent(EventListener listener) {
        // The same listener may be added only once.
        if (this.listeners.contains(listener)) {
            throw new IllegalArgumentException("Listener already listening");
        }
        // Changes made so far are sent to the existing listeners first, so the newcomer's snapshot
        // matches what they already hold. The newcomer gets a copy of the list, so it cannot alter
        // what is tracked.
        this.syncResult(null);
        this.listeners.add(listener);
        listener.onEntitiesAdded(this, new ArrayList<>(this.inventoryItemStacks));
    }

    /** Sends every slot whose stack changed since the last call to the listeners. */
    public void syncResult(Player2 player) {
        for (int i = 0; i < this.slots.size(); ++i) {
            ItemStack current = this.slots.get(i).getStack();
            ItemStack known = this.inventoryItemStacks.get(i);
            if (!ItemStack.areItemStacksEqual(known, current)) {
                // A copy is stored, so later changes to the slot's own stack are compared against
                // this snapshot and not against themselves.
                known = ItemStack.copyItemStack(current);
                this.inventoryItemStacks.set(i, known);
                for (EventListener listener : this.listeners) {
                    listener.onSlotChanged(this, i, known);
                }
            }
        }
    }

    public void detectAndSendChanges() {
        this.onOpen();
    }

    public void onOpen() {
        this.syncResult(null);
    }

    /** A numbered value of the container (a furnace's progress) changed on the other side. */
    public void updateProperty(int id, int value) {
        this.updateProgressBar(id, value);
    }

    public void updateProgressBar(int id, int value) {
        this.updateProgress(id, value);
    }

    public void updateProgress(int id, int value) {
    }

    public boolean canInteractWith(Player2 player) {
        // Each spelling calls the next, ending at isOwnedBy; overriding isOwnedBy covers all
        // three. By default every player may use the container.
        return this.canAccess(player);
    }

    public boolean canAccess(Player2 player) {
        return this.isOwnedBy(player);
    }

    public boolean isOwnedBy(Player2 player) {
        return true;
    }

    /** Shift-click on a slot: moves its stack elsewhere; gives what was moved, or null. */
    public ItemStack transferStackInSlot(Player2 player, int index) {
        return this.quickMove(player, index);
    }

    public ItemStack quickMove(Player2 player, int index) {
        Slot slot = this.slots.get(index);
        // By default nothing moves and the slot's current stack is returned, not null. An index
        // outside the list throws before the null check.
        return slot == null ? null : slot.getStack();
    }

    public boolean canMergeSlot(ItemStack stack, Slot slot) {
        return true;
    }

    public boolean isSlotAccessible(Slot slot) {
        return true;
    }

    public void handleSlotClick(int slotId, int button, boolean shift, Player2 player) {
        // Clicks without shift, and slot ids outside the list, are ignored.
        if (shift && slotId >= 0 && slotId < this.slots.size()) {
            this.transferStackInSlot(player, slotId);
        }
    }

    /** The container closes: the stack on the player's cursor is dropped. */
    public void onContainerClosed(Player2 player) {
        this.onClosed(player);
    }

    public void onClosed(Player2 player) {
        this.addCraftingToCrafters(player);
    }

    /** The containers' other spelling of {@link #onContainerClosed}. */
    public void addCraftingToCrafters(Player2 player) {
        ItemStack held = player.inventory.getItemStack();
        // The cursor stack is dropped and then cleared, so it does not stay on the cursor after
        // the container closes.
        if (held != null) {
            player.dropItem(held, false);
            player.inventory.setItemStack(null);
        }
    }

    /** The crafting grid changed. */
    public void onCraftMatrixChanged(Inventory inventory) {
        this.onClick(inventory);
    }

    public void onClick(Inventory inventory) {
        this.updateCraftResult(inventory);
    }

    /** The other spelling of {@link #onCraftMatrixChanged}: the result is worked out again. */
    public void updateCraftResult(Inventory inventory) {
        this.syncResult(null);
    }

    /**
     * Moves the stack into the slots from {@code start} (inclusive) to {@code end} (exclusive), or the
     * other way round when {@code reverse}: first onto stacks of the same item, then into empty slots.
     * True when anything was moved.
     */
    protected boolean mergeItemStack(ItemStack stack, int start, int end, boolean reverse) {
        boolean moved = false;
        if (stack.isStackable()) {
            for (int i = reverse ? end - 1 : start; stack.stackSize > 0 && (reverse ? i >= start : i < end);
                    i += reverse ? -1 : 1) {
                ItemStack target = this.slots.get(i).getStack();
                // Both stacks are compared as copies of size 1, so their counts do not affect the
                // match while every other field must.
                if (target != null && target.isItemEqual(stack) && ItemStack.areItemStacksEqual(
                        withSize(target, 1), withSize(stack, 1))) {
                    int total = target.stackSize + stack.stackSize;
                    int max = stack.getMaxStackSize();
                    // With a target of 40, a stack of 30 and a max of 64, the total is 70; the
                    // stack keeps 30 - (64 - 40) = 6 and the target becomes 64.
                    if (total <= max) {
                        stack.stackSize = 0;
                        target.stackSize = total;
                        moved = true;
                    } else if (target.stackSize < max) {
                        stack.stackSize -= max - target.stackSize;
                        target.stackSize = max;
                        moved = true;
                    }
                    // Called for every matching slot, even a full one that did not change.
                    this.slots.get(i).onSlotChanged();
                }
            }
        }
        if (stack.stackSize > 0) {
            for (int i = reverse ? end - 1 : start; reverse ? i >= start : i < end; i += reverse ? -1 : 1) {
                Slot slot = this.slots.get(i);
                if (slot.getStack() == null) {
                    // Only the first empty slot is used, and it receives the whole remainder as a
                    // copy, whatever the slot's limit.
                    slot.putStack(stack.copy());
                    slot.onSlotChanged();
                    stack.stackSize = 0;
                    moved = true;
                    break;
                }
            }
        }
        // The caller's stack is changed in place and ends at 0 when everything moved.
        return moved;
    }

    private static ItemStack withSize(ItemStack stack, int size) {
        ItemStack copy = stack.copy();
        copy.stackSize = size;
        return copy;
    }
}
