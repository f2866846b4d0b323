/**
 * Lays out a chest-style container: rows of nine slots for the opened inventory, then three rows
 * of the player's main inventory and nine hotbar slots, all shifted vertically by the chest's row
 * count. transferStackInSlot moves a stack between the chest region and the player region.
 * canInteractWith and the close handler defer to the chest inventory.
 */
public class InventoryContainer2
extends Container2 {
    private final Inventory inventory;
    private final int rows;

    public InventoryContainer2(Inventory inventory, Inventory inventory2, Player2 player2) {
        this.inventory = inventory2;
        // Nine slots per row, so a size of 27 gives 3 rows.
        this.rows = inventory2.getSize() / 9;
        boolean bl = World2.getNames() != null;
        inventory2.onOpen(player2);
        // Vertical shift for the player slots: 3 rows gives -18 and 6 rows gives 36.
        int i = (this.rows - 4) * 18;
        int j = 0;
        while (j < this.rows) {
            if (bl) break;
            int k = 0;
            while (k < 9) {
                // Chest slot index k + j*9, placed 18 pixels apart from (8, 18).
                this.addSlotToContainer(new Slot(inventory2, k + j * 9, 8 + k * 18, 18 + j * 18));
                ++k;
                if (bl) break;
            }
            ++j;
            if (!bl) continue;
        }
        j = 0;
        while (j < 3) {
            if (bl) break;
            int k = 0;
            while (k < 9) {
                // Player main-inventory indices start at 9 because 0 to 8 are the hotbar added
                // below.
                this.addSlotToContainer(new Slot(inventory, k + j * 9 + 9, 8 + k * 18, 103 + j * 18 + i));
                ++k;
                if (bl) break;
            }
            ++j;
            if (!bl) continue;
        }
        j = 0;
        while (j < 9) {
            // Hotbar indices 0 to 8, on one row at y 161 plus the shift.
            this.addSlotToContainer(new Slot(inventory, j, 8 + j * 18, 161 + i));
            ++j;
            if (bl) break;
        }
    }

    @Override
    public boolean canInteractWith(Player2 player2) {
        return this.inventory.canPlayerUse(player2);
    }

    @Override
    public ItemStack transferStackInSlot(Player2 player2, int i) {
        ItemStack itemStack = null;
        boolean bl = World2.getNames() != null;
        Slot slot = (Slot)this.inventorySlots.get(i);
        if (bl || slot != null && slot.getHasStack()) {
            int j;
            ItemStack itemStack2 = slot.getStack();
            itemStack = itemStack2.copy();
            if (bl) {
                j = i;
            } else {
                // A chest slot's stack merges into the player slots from rows*9 to the end,
                // searched in reverse; a player slot's stack merges into chest slots 0 to rows*9.
                // If nothing moves, null is returned.
                if (i < this.rows * 9 ? !this.mergeItemStack(itemStack2, this.rows * 9, this.inventorySlots.size(), true) : !this.mergeItemStack(itemStack2, 0, this.rows * 9, false)) {
                    return null;
                }
                j = itemStack2.stackSize;
            }
            // A fully moved stack empties the slot, and the copy taken before the merge is
            // returned.
            if (j == 0) {
                slot.putStack(null);
                if (!bl) {
                    return itemStack;
                }
            }
            slot.onSlotChanged();
        }
        return itemStack;
    }

    @Override
    public void onContainerClosed(Player2 player2) {
        // Runs the base close handling before notifying the chest inventory.
        super.onContainerClosed(player2);
        this.inventory.onClose(player2);
    }

    public Inventory getInventory() {
        return this.inventory;
    }
}
