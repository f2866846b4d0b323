/**
 * Builds a container that pairs one slot of a tile inventory with the player's inventory, adding
 * shift-click routing and handling for closing. When World2.getStrings() returns null, container
 * slot 0 is the tile slot, 1-27 are the player's main inventory and 28-36 the hotbar. Listeners
 * get every tile property as soon as they register, and incoming property updates are written back
 * as stack counts. On close, a non-remote world empties the tile slot and drops its items at the
 * player.
 */
public class ContainerPlayerInventory extends Container2 {
    private final Inventory tileInventory;
    private final StateMatchChecker resultSlot;

    public ContainerPlayerInventory(Inventory playerInventory, Inventory tileInventory) {
        this.tileInventory = tileInventory;
        String[] strings = World2.getStrings();
        // Added first so it becomes container slot 0, which the transfer logic depends on.
        this.resultSlot = new StateMatchChecker(tileInventory, 0, 136, 110);
        this.addSlot(this.resultSlot);
        int left = 36;
        int top = 137;

        for (int row = 0; row < 3; ++row) {
            if (strings != null) {
                break;
            }

            for (int column = 0; column < 9; ++column) {
                // Inventory indices start at 9 to skip the hotbar; row 2, column 8 gives index 35
                // at x 180, y 173.
                this.addSlot(new Slot(playerInventory, column + row * 9 + 9, left + column * 18, top + row * 18));
            }
        }

        for (int column = 0; column < 9; ++column) {
            // Hotbar indices 0-8 sit 58 pixels below the main grid's top, at y 195.
            this.addSlot(new Slot(playerInventory, column, left + column * 18, 58 + top));
            if (strings != null) {
                break;
            }
        }
    }

    @Override
    public void addListener(EventListener listener) {
        super.addListener(listener);
        // Pushes the tile inventory's current properties to the new listener right after it is
        // registered.
        listener.sendAllWindowProperties(this, this.tileInventory);
    }

    @Override
    public void updateProperty(int id, int value) {
        // The property id picks the tile slot and the value becomes its stack count.
        this.tileInventory.setStackCount(id, value);
    }

    public Inventory getTileInventory() {
        return this.tileInventory;
    }

    @Override
    public void syncResult(Player2 player) {
        String[] strings = World2.getStrings();

        Player2 target;
        try {
            super.syncResult(player);
            target = player;
            if (strings == null) {
                if (target == null) {
                    return;
                }

                target = player;
            }
        } catch (WrappedException ex) {
            throw rethrow(ex);
        }

        // Only a non-remote world takes the items out, so each item is dropped once.
        if (!target.world.isRemote) {
            // Asking for the slot's stack limit removes up to that many items from the tile slot.
            ItemStack stack = this.resultSlot.decrStackSize(this.resultSlot.getSlotStackLimit());

            try {
                if (stack != null) {
                    player.dropItem(stack, false);
                }
            } catch (WrappedException ex) {
                throw rethrow(ex);
            }
        }
    }

    @Override
    public boolean canInteractWith(Player2 player) {
        return this.tileInventory.canPlayerUse(player);
    }

    @Override
    public ItemStack transferStackInSlot(Player2 player, int index) {
        ItemStack copy = null;
        String[] strings = World2.getStrings();
        Slot slot = (Slot) this.inventorySlots.get(index);

        if (strings == null) {
            if (slot == null) {
                return copy;
            }

            if (!slot.getHasStack()) {
                return copy;
            }
        }

        ItemStack stack = slot.getStack();
        copy = stack.copy();
        int count;

        if (strings != null) {
            if (index < 1) {
                count = this.mergeItemStack(stack, 1, 37, false) ? 1 : 0;
            } else {
                count = index;
            }
        } else {
            // Slot 0 is the result slot, 1-27 the main inventory and 28-36 the hotbar.
            if (index == 0) {
                if (!this.mergeItemStack(stack, 1, 37, true)) {
                    return null;
                }

                slot.onSlotChange(stack, copy);
            } else if (!this.resultSlot.getHasStack() && this.resultSlot.isItemValid(stack) && stack.stackSize == 1) {
                if (!this.mergeItemStack(stack, 0, 1, false)) {
                    return null;
                }
            } else if (index >= 1 && index < 28) {
                if (!this.mergeItemStack(stack, 28, 37, false)) {
                    return null;
                }
            } else if (index >= 28 && index < 37) {
                if (!this.mergeItemStack(stack, 1, 28, false)) {
                    return null;
                }
            } else if (!this.mergeItemStack(stack, 1, 37, false)) {
                return null;
            }

            // Whatever could not be merged remains, and zero means the source slot is now empty.
            count = stack.stackSize;
        }

        if (count == 0) {
            slot.putStack(null);
            if (strings != null) {
                slot.onSlotChanged();
            }
        } else {
            slot.onSlotChanged();
        }

        // Returning null when nothing moved tells the caller to stop repeating the transfer.
        if (stack.stackSize == copy.stackSize) {
            return null;
        }

        slot.onTake(player, stack);
        return copy;
    }

    /**
     * Returns the same exception so callers can write throw rethrow(ex).
     */
    private static WrappedException rethrow(WrappedException ex) {
        return ex;
    }
}
