/**
 * A thin block attached to one side of its cell. The side property picks which face its box lies
 * against. The block breaks off when the block it backs onto is not a full cube, and the side is
 * stored as metadata, with vertical directions folded into NONE.
 */
public class SideConnectBlock extends StateBlock
{
    public SideConnectBlock()
    {
        setDefaultState(blockState.getDefault().with(side, Direction.NONE));
    }

    @Override
    public void setBlockBoundsBasedOnState(World2 world, BlockPos2 pos)
    {
        // Each box is one eighth of a block thick and rises to 0.78125 of the cell height.
        float thickness = 0.125F;
        float minXZ = 0.0F;
        float maxXY = 0.78125F;
        float maxXZ = 1.0F;

        Direction facing = world.getBlock(pos).get(side);

        // Start from a full cube, then narrow it to the attached side
        setBlockBounds(0.0F, 0.0F, 0.0F, 1.0F, 1.0F, 1.0F);

        switch (facing)
        {
            case LEFT:
                setBlockBounds(0.0F, minXZ, 0.0F, thickness, maxXY, maxXZ);
                break;
            case RIGHT:
                setBlockBounds(1.0F - thickness, minXZ, 0.0F, 1.0F, maxXY, maxXZ);
                break;
            case UP:
                setBlockBounds(0.0F, minXZ, 0.0F, maxXZ, maxXY, thickness);
                break;
            // NONE and every direction other than LEFT, RIGHT and UP share this case, which lies
            // against the high-Z face from z = 0.875 to 1.
            default:
                setBlockBounds(0.0F, minXZ, 1.0F - thickness, maxXZ, maxXY, 1.0F);
        }
    }

    @Override
    public void onNeighborChange(World2 world, BlockPos2 pos, DataContainer state, BlockState2 neighbor)
    {
        Direction facing = state.get(side);

        // The supporting block is the neighbor in the direction opposite the stored side.
        if (!world.getBlock(pos.offset(facing.getOpposite())).getStorage().getShape().isFullCube())
        {
            dropBlockAsItem(world, pos, state, 0);
            world.setBlockToAir(pos);
        }

        super.onNeighborChange(world, pos, state, neighbor);
    }

    @Override
    public DataContainer getStateFromMeta(int meta)
    {
        Direction facing = Direction.fromMeta(meta);
        // Up and down metas become NONE, so a vertical direction never reaches the state.
        if(facing.getAxis() == Direction.Axis.Y)
        {
            facing = Direction.NONE;
        }
        return getDefaultState().with(side, facing);
    }

    @Override
    public int getMetaFromState(DataContainer state)
    {
        return state.get(side).getMeta();
    }

    @Override
    public SortableEntityList createBlockState()
    {
        return new SortableEntityList(this, side);
    }
}
