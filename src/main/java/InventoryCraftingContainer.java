/**
 * Backs a 3x3 crafting-table screen: one result slot, nine grid slots, then the player's main
 * inventory and hotbar, added in that order so slot indices run 0, 1-9, 10-36 and 37-45. Whenever
 * the grid changes, the recipe lookup refills the result inventory. Shift-clicks move stacks
 * between these index ranges. When the crafters are removed, the grid contents are dropped to the
 * player. Access holds only while the block is still a crafting table and the player stays within
 * reach.
 */
public class InventoryCraftingContainer extends Container2
{
    public InventoryCrafting craftMatrix = new InventoryCrafting(this, 3, 3);
    public Inventory craftResult = new InventoryCraftResult();
    private final World2 world;
    private final BlockPos2 pos;
    
    public InventoryCraftingContainer(final PlayerInventory playerInventory, final World2 world, final BlockPos2 blockPos) {
        final String[] flowState = World2.getFlowState();
        this.world = world;
        this.pos = blockPos;
        // The result slot is added first, so it takes index 0, which transferStackInSlot relies
        // on.
        this.addSlotToContainer(new CraftingResultSlot(playerInventory.player, this.craftMatrix, this.craftResult, 0, 124, 35));
        for (int i = 0; i < 3; ++i) {
            if (flowState != null) {
                break;
            }
            for (int j = 0; j < 3; ++j) {
                // Grid cell j+i*3 is drawn 18 pixels apart; for example, i=1, j=2 gives inventory
                // index 5 at (66, 35).
                this.addSlotToContainer(new Slot(this.craftMatrix, j + i * 3, 30 + j * 18, 17 + i * 18));
                if (flowState != null) {
                    break;
                }
            }
        }
        int n = 0;
        while (n < 3) {
            if (flowState != null) {
                break;
            }
            for (int k = 0; k < 9; ++k) {
                // The +9 skips the hotbar indices 0-8; for example, n=2, k=8 maps player index 35
                // to (152, 120).
                this.addSlotToContainer(new Slot(playerInventory, k + n * 9 + 9, 8 + k * 18, 84 + n * 18));
                if (flowState != null) {
                    break;
                }
            }
            ++n;
        }
        int n2 = 0;
        while (n2 < 9) {
            // The hotbar uses player indices 0-8 on a separate row at y=142.
            this.addSlotToContainer(new Slot(playerInventory, n2, 8 + n2 * 18, 142));
            ++n2;
            if (flowState != null) {
                return;
            }
        }
        // Computes the result for whatever the grid already holds once all slots exist.
        this.onCraftMatrixChanged(this.craftMatrix);
    }
    
    @Override
    public void onCraftMatrixChanged(final Inventory inventory) {
        // Runs on every grid change and overwrites slot 0 with the lookup's result for the current
        // grid.
        this.craftResult.setInventorySlotContents(0, CraftingManager.getInstance().findMatchingRecipe(this.craftMatrix, this.world));
    }
    
    @Override
    public void addCraftingToCrafters(final Player2 player2) {
        final String[] flowState = World2.getFlowState();
        super.addCraftingToCrafters(player2);
        // On the remote side, i starts at 1 and the early return below skips dropping, so only the
        // non-remote side empties the nine grid cells (i = 0..8) and drops each non-null stack to
        // the player.
        int i = this.world.isRemote ? 1 : 0;
        if (flowState == null && i != 0) {
            return;
        }
        while (i < 9) {
            final ItemStack removeStack = this.craftMatrix.removeStack(i);
            if (flowState != null) {
                break;
            }
            if (removeStack != null) {
                player2.dropItem(removeStack, false);
            }
            ++i;
        }
    }
    
    @Override
    public boolean canInteractWith(final Player2 player) {
        final String[] flowState = World2.getFlowState();
        if (this.world.getBlockState(this.pos).getBlock() != Blocks.craftingTable) {
            return false;
        }
        final double distance = player.getDistanceSq(this.pos.getX() + 0.5, this.pos.getY() + 0.5, this.pos.getZ() + 0.5);
        // The squared distance to the block centre is compared with 64, so a reach of 8 blocks is
        // allowed; exactly 64.0 gives 0 and still passes the <= 0 test below.
        final int comparison = distance < 64.0 ? -1 : (distance == 64.0 ? 0 : 1);
        if (flowState != null) {
            return (comparison & 1) != 0;
        }
        return comparison <= 0;
    }
    
    @Override
    public ItemStack transferStackInSlot(final Player2 player, final int index) {
        final String[] flowState = World2.getFlowState();
        final Slot slot = (Slot)this.inventorySlots.get(index);
        // Empty or missing slots move nothing and return null.
        if (flowState == null && (slot == null || !slot.getHasStack())) {
            return null;
        }
        final ItemStack stack = slot.getStack();
        // The untouched copy is used to detect whether anything moved and is the value returned.
        final ItemStack original = stack.copy();
        int outcome;
        if (flowState != null) {
            if (index < 10) {
                outcome = this.mergeItemStack(stack, 10, 46, false) ? 1 : 0;
            } else {
                outcome = index;
            }
        } else {
            // slot 0 is the result, 1-9 the grid, 10-36 the main inventory, 37-45 the hotbar
            if (index == 0) {
                // The result goes into slots 10-45 with the reverse flag set; if it cannot be
                // placed, nothing is taken.
                if (!this.mergeItemStack(stack, 10, 46, true)) {
                    return null;
                }
                slot.onSlotChange(stack, original);
            } else if (index >= 10 && index < 37) {
                if (!this.mergeItemStack(stack, 37, 46, false)) {
                    return null;
                }
            } else if (index >= 37 && index < 46) {
                if (!this.mergeItemStack(stack, 10, 37, false)) {
                    return null;
                }
            } else if (!this.mergeItemStack(stack, 10, 46, false)) {
                return null;
            }
            // A remaining size of 0 means the whole stack moved, so the slot is cleared below.
            outcome = stack.stackSize;
        }
        if (outcome == 0) {
            slot.putStack(null);
            if (flowState != null) {
                slot.onSlotChanged();
            }
        } else {
            slot.onSlotChanged();
        }
        // If the size is unchanged, nothing was merged, and null reports that no transfer
        // happened.
        if (stack.stackSize == original.stackSize) {
            return null;
        }
        slot.onTakeItem(player, stack);
        return original;
    }
    
    @Override
    public boolean canMergeSlot(final ItemStack itemStack, final Slot slot) {
        World2.getFlowState();
        // The result container is never a merge target, so stacks are not merged into the craft
        // output.
        if (slot.container == this.craftResult) {
            return false;
        }
        return super.canMergeSlot(itemStack, slot);
    }
}
