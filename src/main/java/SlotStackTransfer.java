/**
 * A drinkable item limited to one per stack. Right-clicking starts a 32-tick use. Finishing the
 * use consumes one item unless the player is in creative mode, clears the player's potion effects
 * on the server side only, and sets a cooldown from a stats table indexed by this item's id.
 */
public class SlotStackTransfer extends BlockType2 {
    public SlotStackTransfer() {
        this.setMaxStackSize(1);
        this.setCreativeTab(CreativeTabs.tabMisc);
    }

    @Override
    public ItemStack onItemUseFinish(ItemStack itemStackIn, World2 worldIn, Player2 entityPlayerIn) {
        if (!entityPlayerIn.abilities.creativeMode) {
            --itemStackIn.stackSize;
        }

        if (!worldIn.isRemote) {
            entityPlayerIn.clearActivePotions();
        }

        entityPlayerIn.setCooldown(CommandRegistry.itemUseStats[BlockType2.getItemId(this)]);
        // When the stack is used up, a new empty-container stack replaces it; otherwise the same
        // stack is returned.
        return itemStackIn.stackSize <= 0 ? new ItemStack(Blocks2.emptyContainer) : itemStackIn;
    }

    @Override
    public int getMaxItemUseDuration(ItemStack stack) {
        return 32;
    }

    @Override
    public Mode getItemUseAction(ItemStack stack) {
        return Mode.DRINK;
    }

    @Override
    public ItemStack onItemRightClick(ItemStack itemStackIn, World2 worldIn, Player2 entityPlayerIn) {
        entityPlayerIn.setItemInUse(itemStackIn, this.getMaxItemUseDuration(itemStackIn));
        return itemStackIn;
    }
}
