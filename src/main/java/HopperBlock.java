/**
 * The anvil (registered as {@code hopper}): using it opens its repair container {@link HopperBlockEntity};
 * each survival repair may wear it one {@link BlockStateProperties#LEVEL} further, and past the last it goes.
 */
public class HopperBlock extends BlockState2 {

    public HopperBlock() {
        super(ShapeOption.unsmoothedHeavy);
    }

    @Override
    protected BlockState2.TypeOption createStateContainer() {
        return new BlockState2.TypeOption(this, BlockStateProperties.LEVEL);
    }

    @Override
    public DataContainer getStateFromMeta(int meta) {
        // Meta above 2 reads as 2, so LEVEL runs 0 to 2.
        return this.getDefaultState().with(BlockStateProperties.LEVEL, Math.min(meta, 2));
    }

    @Override
    public int getMetaFromState(DataContainer state) {
        return state.get(BlockStateProperties.LEVEL);
    }

    @Override
    public boolean onUse(World2 world, BlockPos2 pos, DataContainer data, Player2 player, Direction3 side,
            float hitX, float hitY, float hitZ) {
        // The container opens only on the server, but true is returned on both sides, so the
        // client treats the use as handled.
        if (!world.isRemote) {
            player.openScreen(new UseScreen(world, pos) {
                @Override
                public Container2 createContainer(PlayerInventory inventory, Player2 user) {
                    return new HopperBlockEntity(inventory, world, pos, user);
                }

                @Override
                public String getName() {
                    // The name sent with the screen; the block is registered as hopper but opens
                    // as anvil.
                    return "anvil";
                }
            });
        }
        return true;
    }
}
