/**
 * Lays out a trade screen with three slots of its own on top of the player's main inventory and
 * hotbar, the first three backed by one SlotContainer bound to the player's network handle.
 * Shift-clicks move stacks between these ranges by container index. A click clears the
 * SlotContainer before the default handling. Closing clears the handle's profile and, on the
 * server only, drops what is left in slots 0 and 1 back to the player.
 */
public class TradeContainer extends Container2 {
    private final NetworkHandler playerHandle;
    private final SlotContainer slotContainer;
    private final World2 world;

    public TradeContainer(final PlayerInventory inventory, NetworkHandler playerHandle, final World2 world) {
        this.playerHandle = playerHandle;
        this.world = world;
        this.slotContainer = new SlotContainer(inventory.player, playerHandle);
        this.addSlot(new Slot(this.slotContainer, 0, 36, 53));
        this.addSlot(new Slot(this.slotContainer, 1, 62, 53));
        this.addSlot(new BufferedTransport(inventory.player, playerHandle, this.slotContainer, 2, 120, 53));
        int k;
        int j;
        for (k = 0; k < 3; ++k) {
            for (j = 0; j < 9; ++j) {
                // Inventory index j + k*9 + 9 skips hotbar indices 0-8; for example k=1, j=2 gives
                // inventory index 20 drawn at x=44, y=102.
                this.addSlot(new Slot(inventory, j + k * 9 + 9, 8 + j * 18, 84 + k * 18));
            }
        }
        for (k = 0; k < 9; ++k) {
            // Hotbar inventory slots 0-8 are added last, so they take container indices 30-38.
            this.addSlot(new Slot(inventory, k, 8 + k * 18, 142));
        }
    }

    public SlotContainer getSlotInventory() {
        return this.slotContainer;
    }

    @Override
    public void onCraftingEvent(final EventListener crafting) {
        super.onCraftingEvent(crafting);
    }

    @Override
    public void onOpen() {
        super.onOpen();
    }

    @Override
    public void onClick(final Inventory inventory) {
        this.slotContainer.clear();
        super.onClick(inventory);
    }

    public void setSelectedSlot(final int slot) {
        this.slotContainer.select(slot);
    }

    /**
     * Progress bar updates are ignored.
     */
    @Override
    public void updateProgress(final int progressBarId, final int progressBarValue) {
    }

    @Override
    public boolean isOwnedBy(final Player2 player) {
        // A reference comparison, so once the profile is cleared on close no player matches.
        return this.playerHandle.getProfile() == player;
    }

    // Slots 0-2 belong to this container, 3-29 are the main inventory and 30-38 the hotbar.
    @Override
    public ItemStack transferStackInSlot(final Player2 player, final int index) {
        ItemStack stackCopy = null;
        final Slot slot = (Slot)this.inventorySlots.get(index);
        if (slot != null && slot.getHasStack()) {
            final ItemStack stack = slot.getStack();
            stackCopy = stack.copy();
            if (index == 2) {
                // The output slot merges in reverse order, and onSlotChange is told how much was
                // taken by comparing the stack with its copy.
                if (!this.mergeItemStack(stack, 3, 39, true)) {
                    return null;
                }
                slot.onSlotChange(stack, stackCopy);
            }
            else if (index == 0) {
                if (!this.mergeItemStack(stack, 3, 39, false)) {
                    return null;
                }
            }
            else if (index == 1) {
                if (!this.mergeItemStack(stack, 3, 39, false)) {
                    return null;
                }
            }
            else if (index >= 3 && index < 30) {
                // Main inventory stacks go to the hotbar, and hotbar stacks go to the main
                // inventory.
                if (!this.mergeItemStack(stack, 30, 39, false)) {
                    return null;
                }
            }
            else if (index >= 30 && index < 39) {
                if (!this.mergeItemStack(stack, 3, 30, false)) {
                    return null;
                }
            }
            if (stack.stackSize == 0) {
                slot.putStack(null);
            }
            else {
                slot.onSlotChanged();
            }
            // Nothing moved, so null is returned and the caller stops repeating the transfer.
            if (stack.stackSize == stackCopy.stackSize) {
                return null;
            }
            slot.onTakeItem(player, stack);
        }
        return stackCopy;
    }

    @Override
    public void onClosed(final Player2 player) {
        super.onClosed(player);
        this.playerHandle.setProfile(null);
        super.onClosed(player);
        // Only on the server are slots 0 and 1 emptied and dropped. Slot 2 is left as it is.
        if (!this.world.isRemote) {
            final ItemStack input = this.slotContainer.takeStack(0);
            if (input != null) {
                player.dropItem(input, false);
            }
            final ItemStack target = this.slotContainer.takeStack(1);
            if (target != null) {
                player.dropItem(target, false);
            }
        }
    }
}
