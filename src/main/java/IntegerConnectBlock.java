/**
 * A block that stores its integer value property directly as metadata, and that drops itself as an
 * item and turns to air whenever the block above it is not a full cube.
 */
public class IntegerConnectBlock extends StateBlock
{
    public IntegerConnectBlock()
    {
        setDefaultState(blockState.getDefault().with(value, 0));
    }

    @Override
    public void onNeighborChange(World2 world, BlockPos2 pos, DataContainer state, BlockState2 neighbor)
    {
        // The support check runs first, and super is called either way, so the parent class still
        // sees the neighbor change even after the block is removed.
        if(!world.getBlock(pos.up()).getStorage().getShape().isFullCube())
        {
            dropBlockAsItem(world, pos, state, 0);
            world.setBlockToAir(pos);
        }

        super.onNeighborChange(world, pos, state, neighbor);
    }

    @Override
    public DataContainer getStateFromMeta(int meta)
    {
        return getDefaultState().with(value, meta);
    }

    @Override
    public int getMetaFromState(DataContainer state)
    {
        return state.get(value);
    }

    @Override
    public SortableEntityList createBlockState()
    {
        return new SortableEntityList(this, value);
    }
}
