/**
 * Item limited to stacks of one; transform runs the superclass transform first, then returns a new
 * bowl ItemStack instead of the input stack.
 */
public class IntTransform extends ItemFoodBase
{
    public IntTransform(int id)
    {
        super(id, false);
        setMaxStackSize(1);
    }

    @Override
    public ItemStack transform(ItemStack stack, World2 world, Player2 player)
    {
        super.transform(stack, world, player);
        return new ItemStack(Blocks2.bowl);
    }
}
