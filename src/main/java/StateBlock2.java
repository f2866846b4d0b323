public class StateBlock2 extends PillarBlock
{
    /**
     * Sets Y as the default axis.
     */
    public StateBlock2()
    {
        super(ShapeOption.plainOvory, ConfigSource.standard);
        this.setDefaultState(this.stateContainer.getBaseState().with(axisProperty, Axis.Y));
        this.setCreativeTab(CreativeTabs.BUILDING_BLOCKS);
    }

    @Override
    public DataContainer getStateFromMeta(int meta)
    {
        Axis axis = Axis.Y;
        // Only bits 4 and 8 are read. A masked value of 12 matches neither test and stays Y, so
        // meta 13 gives Y.
        int i = meta & 12;

        if (i == 4)
        {
            axis = Axis.X;
        }

        if (i == 8)
        {
            axis = Axis.Z;
        }

        return this.getDefaultState().with(axisProperty, axis);
    }

    @Override
    public int getMetaFromState(DataContainer state)
    {
        // Y sets no bits, so it maps to 0, X maps to 4 and Z maps to 8, matching getStateFromMeta.
        Axis axis = (Axis)state.get(axisProperty);
        int i = 0;

        if (axis == Axis.X)
        {
            i |= 4;
        }

        if (axis == Axis.Z)
        {
            i |= 8;
        }

        return i;
    }

    @Override
    public SortableEntityList createStateContainer()
    {
        return new SortableEntityList(this, new Describable[] {axisProperty});
    }

    @Override
    public ItemStack2 createPickStack(DataContainer state)
    {
        // The pick stack always has metadata 0, whatever the axis.
        return new ItemStack2(BlockType2.fromBlock(this), 1, 0);
    }

    @Override
    public DataContainer getStateForPlacement(World2 world, BlockPos2 pos, Direction3 facing, float hitX, float hitY, float hitZ, int meta, Entity2 placer)
    {
        // Replaces any axis from the parent's placement state with the axis of the clicked face.
        return super.getStateForPlacement(world, pos, facing, hitX, hitY, hitZ, meta, placer).with(axisProperty, facing.getAxis());
    }
}
