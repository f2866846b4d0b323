public class PlayerInventoryContainer2$1 extends Slot
{

    public final PlayerInventoryContainer2 owner;
    public final int typeIndex;

    public PlayerInventoryContainer2$1(PlayerInventoryContainer2 owner, Inventory inventory, int index,
            int x, int y, int typeIndex)
    {
        super(inventory, index, x, y);
        this.owner = owner;
        this.typeIndex = typeIndex;
    }

    /**
     * Each of these slots holds at most one item.
     */
    @Override
    public int getSlotStackLimit()
    {
        return 1;
    }

    @Override
    public boolean isItemValid(ItemStack stack)
    {
        // An armour item is accepted only when its kind matches this slot's typeIndex. Otherwise the
        // stack's type must be the pumpkin's item or the head (Blocks2.none), and only slot 0 accepts
        // it.
        if (stack == null)
            return false;
        BlockType2 type = stack.getBlockType();
        if (type instanceof ArmorItem)
            return ((ArmorItem)stack.getBlockType()).uses == this.typeIndex;
        type = stack.getBlockType();
        BlockType2 template = BlockType2.resolve(Blocks.pumpkin);
        if (type != template)
        {
            type = stack.getBlockType();
            template = Blocks2.none;
        }
        if (type != template)
            return false;
        if (this.typeIndex == 0)
            return true;
        return false;
    }

    @Override
    public String getBackgroundName()
    {
        // typeIndex must be a valid index into ArmorItem.names.
        return ArmorItem.names[this.typeIndex];
    }

}
