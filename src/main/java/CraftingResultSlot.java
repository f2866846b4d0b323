/**
 * Holds the result of a crafting grid: players may take items from it but never put them in. Item
 * counts removed through decrStackSize or reported through onCrafted build up in pendingCount.
 * onPickup passes that count to the stack's onCrafting, resets it, then awards stats based on the
 * item made. onTakeItem runs onPickup first, then removes one item from each occupied grid slot.
 * It returns leftovers from CraftingManager to the grid, the player's inventory, or the ground.
 */
public class CraftingResultSlot extends Slot {
    private final InventoryCrafting craftMatrix;
    private final Player2 player;
    /**
     * Items taken since the last onPickup; onPickup resets it to zero.
     */
    private int pendingCount;

    public CraftingResultSlot(Player2 player, InventoryCrafting craftMatrix, Inventory inventory, int index, int x, int y) {
        super(inventory, index, x, y);
        this.player = player;
        this.craftMatrix = craftMatrix;
    }

    @Override
    public boolean isItemValid(ItemStack itemstack) {
        // Refusing every stack means this slot can only be emptied.
        return false;
    }

    @Override
    public ItemStack decrStackSize(int amount) {
        if (this.getHasStack()) {
            // Counts no more than the stack holds: asking for 64 from a stack of 4 adds 4.
            // Counting happens before the super call, because that call removes the items.
            this.pendingCount += Math.min(amount, this.getStack().stackSize);
        }

        return super.decrStackSize(amount);
    }

    @Override
    public void onCrafted(ItemStack stack, int amount) {
        this.pendingCount += amount;
        // The added amount is reported at once, so the count does not carry over.
        this.onPickup(stack);
    }

    @Override
    public void onPickup(ItemStack stack) {
        if (this.pendingCount > 0) {
            stack.onCrafting(this.player.world, this.player, this.pendingCount);
        }

        // The reset happens even when nothing was counted, so a count is never passed to
        // onCrafting twice.
        this.pendingCount = 0;
        BlockType2 item = stack.getItem();
        BlockType2 expected;
        if (item == BlockType2.fromBlock(Blocks.workbench)) {
            this.player.addStat(Events.craftWorkbench);
        }

        item = stack.getItem();
        if (item instanceof TypeRuleChecker) {
            this.player.addStat(Events.craftTypeRuleChecker);
        }

        item = stack.getItem();
        if (item == BlockType2.fromBlock(Blocks.furnace)) {
            this.player.addStat(Events.craftFurnace);
        }

        item = stack.getItem();
        if (item instanceof SmeltEvent) {
            this.player.addStat(Events.craftSmeltEvent);
        }

        item = stack.getItem();
        expected = Blocks2.bread;
        if (item == expected) {
            this.player.addStat(Events.craftBread);
        }

        if (stack.getItem() == Blocks2.cake) {
            this.player.addStat(Events.craftCake);
        }

        item = stack.getItem();
        // A TypeRuleChecker whose context is not BASIC earns this stat as well as the one above.
        if (item instanceof TypeRuleChecker && ((TypeRuleChecker)stack.getItem()).getContext() != RuleContext.BASIC) {
            this.player.addStat(Events.craftBetterTypeRuleChecker);
        }

        item = stack.getItem();
        if (item instanceof AbstractTypeRule) {
            this.player.addStat(Events.craftAbstractTypeRule);
        }

        item = stack.getItem();
        expected = BlockType2.fromBlock(Blocks.enchantingTable);
        if (item == expected) {
            this.player.addStat(Events.craftEnchantingTable);
        }

        item = stack.getItem();
        expected = BlockType2.fromBlock(Blocks.bookshelf);
        if (item == expected) {
            this.player.addStat(Events.craftBookshelf);
        }

        item = stack.getItem();
        expected = Blocks2.goldenApple;
        // Only a stack of exactly one golden apple earns this stat.
        if (item == expected && stack.getCount() == 1) {
            this.player.addStat(Events.craftGoldenApple);
        }

    }

    @Override
    public void onTakeItem(Player2 player, ItemStack itemstack) {
        this.onPickup(itemstack);
        // The leftovers array is indexed the same way as the craftMatrix slots.
        ItemStack[] aitemstack = CraftingManager.getInstance().getRemainingItems(this.craftMatrix, player.world);
        String[] strings = World2.getStrings();

        for(int i = 0; i < aitemstack.length; ++i) {
            ItemStack itemstack1 = this.craftMatrix.getStack(i);
            ItemStack itemstack2 = aitemstack[i];
            if (itemstack1 != null) {
                this.craftMatrix.splitStack(i, 1);
                // The slot is read again, so the check below sees it after one item was removed.
                itemstack1 = this.craftMatrix.getStack(i);
            }

            if (itemstack2 != null) {
                // A leftover fills its grid slot only when that slot is now empty. Otherwise it
                // goes to the player's inventory, and it is dropped if the inventory refuses it.
                if (itemstack1 == null) {
                    this.craftMatrix.setInventorySlotContents(i, itemstack2);
                } else if (!this.player.inventory.addItemStack(itemstack2)) {
                    this.player.dropItem(itemstack2, false);
                }
            }

            // a non-null flag stops the loop after the first slot
            if (strings != null) {
                break;
            }
        }

    }
}
