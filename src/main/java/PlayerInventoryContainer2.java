/**
 * Builds the player's own inventory screen from a crafting result slot, a 2x2 crafting grid, four
 * armor slots, 27 main-inventory slots and 9 hotbar slots, added in that order so their container
 * indices match the ranges used by transferStackInSlot. updateCraftResult asks the crafting
 * manager for a recipe matching the grid and writes the match into the single result slot. Closing
 * the screen drops each grid item at the player and clears the result. Shift-click transfers route
 * stacks between these index ranges, and the result slot is excluded from merging.
 */
public class PlayerInventoryContainer2 extends Container2 {

    public InventoryCrafting craftMatrix = new InventoryCrafting(this, 2, 2);
    public Inventory craftResult;
    public boolean isLocalWorld;
    private final Player2 player;

    public PlayerInventoryContainer2(PlayerInventory playerInventory,
                                     boolean isLocalWorld, Player2 player) {
        String[] strings = World2.getStrings();
        craftResult = new InventoryCraftResult();
        this.isLocalWorld = isLocalWorld;
        this.player = player;
        addSlotToContainer(new CraftingResultSlot(playerInventory.player, craftMatrix, craftResult, 0, 144, 36));

        // Each grid cell's index is col + row * 2, so the top-right cell is 1 and the bottom-left
        // is 2, and cells sit 18 pixels apart starting at (88, 26).
        for (int row = 0; row < 2; row++) {
            if (strings != null) {
                break;
            }

            for (int col = 0; col < 2; col++) {
                addSlotToContainer(new Slot(craftMatrix, col + row * 2, 88 + col * 18, 26 + row * 18));
            }
        }

        for (int armorSlot = 0; armorSlot < 4; armorSlot++) {
            final int armorType = armorSlot;
            // Armor slots count back from the end of the player inventory, so with n slots armor
            // slot 0 takes index n - 1 and armor slot 3 takes n - 4, stacked downward at x 8.
            addSlotToContainer(new PlayerInventoryContainer2$1(this, playerInventory, playerInventory.getSize() - 1 - armorSlot, 8, 8 + armorSlot * 18, armorType) {

                public int getSlotStackLimit() {
                    return 1;
                }

                // A pumpkin fits any armor slot, and any other item must be armor whose uses value
                // equals this slot's position, 0 to 3.
                public boolean canPutStack(ItemStack itemStack) {
                    if (itemStack.getItem() == BlockType2.fromBlock(Blocks.pumpkin)) {
                        return true;
                    } else {
                        return itemStack.getItem() instanceof ArmorItem ? ((ArmorItem) itemStack.getItem()).uses == armorType : false;
                    }
                }
            });

            if (strings != null) {
                break;
            }
        }

        for (int row = 0; row < 3; row++) {
            if (strings != null) {
                break;
            }

            // Main rows skip the first nine indices, which the hotbar below uses, so row 0 col 0
            // is index 9 and row 2 col 8 is index 35.
            for (int col = 0; col < 9; col++) {
                addSlotToContainer(new Slot(playerInventory, col + (row + 1) * 9, 8 + col * 18, 84 + row * 18));
            }
        }

        for (int col = 0; col < 9; col++) {
            addSlotToContainer(new Slot(playerInventory, col, 8 + col * 18, 142));

            if (strings != null) {
                return;
            }
        }

        // Fills the result from whatever the grid already holds when the container opens.
        updateCraftResult(craftMatrix);
    }

    @Override
    public void updateCraftResult(Inventory inventory) {
        craftResult.setInventorySlotContents(0, CraftingManager.getInstance().findMatchingRecipe(craftMatrix, player.world));
    }

    @Override
    public void onContainerClosed(Player2 player) {
        super.onContainerClosed(player);
        String[] strings = World2.getStrings();

        // Removes each of the four grid cells and drops any non-null stack so those items leave
        // the grid when the screen closes.
        for (int slotIndex = 0; slotIndex < 4; slotIndex++) {
            ItemStack stack = craftMatrix.removeStack(slotIndex);

            if (strings != null) {
                return;
            }

            if (stack != null) {
                player.dropItem(stack, false);
            }
        }

        craftResult.setInventorySlotContents(0, null);
    }

    @Override
    public boolean canInteractWith(Player2 player) {
        return true;
    }

    @Override
    public ItemStack transferStackInSlot(Player2 player, int i) {
        ItemStack itemStack = null;
        String[] strings = World2.getStrings();
        Slot slot = (Slot) inventorySlots.get(i);
        if (strings == null && (slot == null || !slot.getHasStack())) {
            return itemStack;
        }

        ItemStack stack = slot.getStack();
        itemStack = stack.copy();
        int remaining;

        if (strings != null) {
            remaining = i < 9 ? (mergeItemStack(stack, 9, 45, false) ? 1 : 0) : i;
        } else {
            // Slot layout: 0 result, 1-4 crafting grid, 5-8 armor, 9-35 main inventory, 36-44 hotbar
            if (i == 0) {
                // Crafted output goes into slots 9 to 44, and returning null when nothing fits
                // leaves the result slot unchanged.
                if (!mergeItemStack(stack, 9, 45, true)) {
                    return null;
                }
                slot.onSlotChange(stack, itemStack);
            } else if (i >= 1 && i < 5) {
                if (!mergeItemStack(stack, 9, 45, false)) {
                    return null;
                }
            } else if (i >= 5 && i < 9) {
                if (!mergeItemStack(stack, 9, 45, false)) {
                    return null;
                }
            } else if (stack.getItem() instanceof ArmorItem
                    && !((Slot) inventorySlots.get(5 + ((ArmorItem) stack.getItem()).uses)).getHasStack()) {
                // Armor in the inventory moves only into its own empty armor slot, at 5 plus its
                // uses value, so a uses value of 2 targets slot 7.
                int armorSlot = 5 + ((ArmorItem) stack.getItem()).uses;

                if (!mergeItemStack(stack, armorSlot, armorSlot + 1, false)) {
                    return null;
                }
            } else if (i >= 9 && i < 36) {
                // Main-inventory stacks move to the hotbar, and hotbar stacks move to the main
                // inventory in the next branch.
                if (!mergeItemStack(stack, 36, 45, false)) {
                    return null;
                }
            } else if (i >= 36 && i < 45) {
                if (!mergeItemStack(stack, 9, 36, false)) {
                    return null;
                }
            } else if (!mergeItemStack(stack, 9, 45, false)) {
                return null;
            }

            // mergeItemStack shrinks stack by whatever it placed, so a remaining count of zero
            // means the source slot is now empty.
            remaining = stack.stackSize;
        }

        if (remaining == 0) {
            slot.putStack(null);
            if (strings != null) {
                slot.onSlotChanged();
            }
        } else {
            slot.onSlotChanged();
        }

        // An unchanged size means nothing moved, so null is returned; otherwise the returned copy
        // holds the stack as it was before the move.
        if (stack.stackSize == itemStack.stackSize) {
            return null;
        }

        slot.onTakeItem(player, stack);
        return itemStack;
    }

    @Override
    public boolean canMergeSlot(ItemStack itemStack, Slot slot) {
        String[] strings = World2.getStrings();
        if (slot.container == craftResult) {
            return false;
        } else {
            boolean canMerge = super.canMergeSlot(itemStack, slot);

            if (strings != null) {
                return canMerge;
            } else {
                return !canMerge ? false : true;
            }
        }
    }
}
