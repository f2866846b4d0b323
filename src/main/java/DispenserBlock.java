
/**
 * Dispenses one item from its tile entity each time dispense runs. The index from t84wkk selects a
 * stack through bebevf; that stack is either offered to an inventory next to the block in its
 * facing direction or, when there is none, passed to the shared ParticleEmitter behavior. The
 * remaining stack is then written back with jajd2o.
 */
public class DispenserBlock extends EntityUtil
{
    /** The PacketTransformer associated with this block. */
    private final PacketTransformer behavior = new ParticleEmitter();

    /**
     * Returns the behavior used for the given stack.
     */
    @Override
    public PacketTransformer getBehavior(ItemStack2 stack)
    {
        // Every stack gets the same instance, whatever it holds.
        return this.behavior;
    }

    /**
     * Returns a new tile entity for this block.
     */
    @Override
    public TileEntity2 createNewTileEntity(World2 world, int meta)
    {
        // Casting through Object skips the compile-time type check, so this conversion is only
        // checked at run time.
        return (TileEntity2)(Object)new TileEntityDropper();
    }

    /**
     * Moves one item from the chosen slot into the inventory in front, or hands it to the behavior
     * when there is none; plays event 1001 when no slot is available.
     */
    @Override
    public void dispense(World2 world, BlockPos2 pos)
    {
        PositionedBlockContext blocksource = new PositionedBlockContext(world, pos);
        TileEntityDispenser tileentitydispenser = (TileEntityDispenser)(Object)blocksource.getCurrentItem();

        if (tileentitydispenser != null)
        {
            int i = tileentitydispenser.t84wkk();

            // A negative index skips dispensing entirely, and the world only plays event 1001.
            if (i < 0)
            {
                world.playEvent(1001, pos, 0);
            }
            else
            {
                ItemStack2 itemstack = tileentitydispenser.bebevf(i);

                if (itemstack != null)
                {
                    Direction3 enumfacing = (Direction3)world.getBlockState(pos).get(facingProperty);
                    BlockPos2 blockpos = pos.offset(enumfacing);
                    Inventory iinventory = TileEntityHopper.getInventoryAt(world, blockpos.getX(), blockpos.getY(), blockpos.getZ());
                    ItemStack itemstack1;

                    if (iinventory == null)
                    {
                        itemstack1 = this.behavior.transform(blocksource, itemstack);

                        // A result with stackSize zero or below is stored as null, so the slot is
                        // cleared instead of holding an empty stack.
                        if (itemstack1 != null && itemstack1.stackSize <= 0)
                        {
                            itemstack1 = null;
                        }
                    }
                    else
                    {
                        // A single item split from a copy is offered, so the slot's own stack is
                        // not handed to the inventory.
                        itemstack1 = TileEntityHopper.putStackInInventory(iinventory, itemstack.copy().splitStack(1), enumfacing.getOpposite());

                        // A null return counts as the item being taken, so the slot keeps one
                        // fewer item. For example, 5 becomes 4 and 1 becomes null.
                        if (itemstack1 == null)
                        {
                            itemstack1 = itemstack.copy();

                            if (--itemstack1.stackSize <= 0)
                            {
                                itemstack1 = null;
                            }
                        }
                        else
                        {
                            // The inventory did not take the item, so the slot keeps its full
                            // count.
                            itemstack1 = itemstack.copy();
                        }
                    }

                    tileentitydispenser.jajd2o(i, itemstack1);
                }
            }
        }
    }
}
