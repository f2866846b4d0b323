/**
 * Lays out the slots and routes quickMove. Slot 0 is filtered and slot 1 conditional. Only while
 * condition.isOpen() holds come 15 more slots (3 rows of 5, inventory indices 2 to 16), then 27
 * player slots (indices 9 to 35) and 9 more (0 to 8). yOffset is (3 - 4) * 18 = -18, raising the
 * player rows by 18. quickMove sends stacks from indices below inventory.getSize() to the later
 * slots, filling from the end. Otherwise it tries slot 1 if empty, then slot 0, then slots 2 up to
 * the size. It returns a copy of the original stack, or null when the slot is empty or a merge
 * fails.
 */
public class InventoryContainer extends Container2 {

    private final Inventory inventory;
    private final Creature2 condition;

    public InventoryContainer(Inventory playerInventory, Inventory inventory, Creature2 condition, Player2 player) {
        this.inventory = inventory;
        this.condition = condition;
        int rows = 3;
        inventory.onOpen(player);
        int yOffset = (rows - 4) * 18;

        addSlot(new FilteredSlot(this, inventory, 0, 8, 18));
        addSlot(new ConditionalSlot(this, inventory, 1, 8, 36, condition));

        if (condition.isOpen()) {
            for (int row = 0; row < rows; ++row) {
                for (int col = 0; col < 5; ++col) {
                    addSlot(new Slot(inventory, 2 + col + row * 5, 80 + col * 18, 18 + row * 18));
                }
            }
        }

        for (int row = 0; row < 3; ++row) {
            for (int col = 0; col < 9; ++col) {
                addSlot(new Slot(playerInventory, col + row * 9 + 9, 8 + col * 18, 102 + row * 18 + yOffset));
            }
        }

        for (int col = 0; col < 9; ++col) {
            addSlot(new Slot(playerInventory, col, 8 + col * 18, 160 + yOffset));
        }
    }

    @Override
    public boolean canAccess(Player2 player) {
        return inventory.canPlayerUse(player)
                && condition.isPresent() && condition.distanceTo(player) < 8.0F;
    }

    @Override
    public ItemStack quickMove(Player2 player, int index) {
        ItemStack stack = null;
        Slot slot = slots.get(index);
        if (slot != null && slot.getHasStack()) {
            ItemStack movedStack = slot.getStack();
            stack = movedStack.copy();
            boolean moved;
            if (index < inventory.getSize()) {
                moved = mergeItemStack(movedStack, inventory.getSize(), slots.size(), true);
                if (!moved) {
                    return null;
                }
            } else if (getContainerSlot(1).isItemValid(movedStack) && !getContainerSlot(1).getHasStack()) {
                moved = mergeItemStack(movedStack, 1, 2, false);
                if (!moved) {
                    return null;
                }
            } else if (getContainerSlot(0).isItemValid(movedStack)) {
                moved = mergeItemStack(movedStack, 0, 1, false);
                if (!moved) {
                    return null;
                }
            } else if (inventory.getSize() <= 2 || !mergeItemStack(movedStack, 2, inventory.getSize(), false)) {
                return null;
            }

            if (movedStack.stackSize == 0) {
                slot.putStack(null);
            } else {
                slot.onSlotChanged();
            }
        }
        return stack;
    }

    @Override
    public void onContainerClosed(Player2 player) {
        super.onContainerClosed(player);
        inventory.onClose(player);
    }
}
