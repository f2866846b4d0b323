
/**
 * An inventory slot that accepts only items the furnace counts as fuel, plus the Blocks2.bucket
 * item, and holds at most one bucket; isBucket is the check behind both rules.
 */
public class FuelSlot extends Slot
{
    public FuelSlot(Inventory inv, int slotIndex, int xDisplayPosition, int yDisplayPosition)
    {
        super(inv, slotIndex, xDisplayPosition, yDisplayPosition);
    }

    @Override
    public boolean isItemValid(ItemStack stack)
    {
        if (TileEntityFurnace.isItemFuel(stack))
        {
            return true;
        }
        else
        {
            return isBucket(stack);
        }
    }

    /**
     * Return 1 if the passed in ItemStack is a bucket, otherwise the default stack limit
     */
    @Override
    public int getItemStackLimit(ItemStack stack)
    {
        return isBucket(stack) ? 1 : super.getItemStackLimit(stack);
    }

    public static boolean isBucket(ItemStack stack)
    {
        // A null stack or a null item gives false instead of throwing.
        return stack != null && stack.getItem() != null && stack.getItem() == Blocks2.bucket;
    }
}
