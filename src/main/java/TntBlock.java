/**
 * The explosive block. Its powered bit (metadata 1) marks it as set off; there is no primed
 * explosive entity yet, so a block set off (by a dispensed flint and steel) is only removed.
 */
public class TntBlock extends BlockState2 {

    public TntBlock() {
        super(ShapeOption.lockedDrifting);
        this.setDefaultState(this.getStateContainer().getBaseState().with(BlockStateProperties.POWERED, Boolean.FALSE));
    }

    @Override
    protected TypeOption createStateContainer() {
        return new TypeOption(this, BlockStateProperties.POWERED);
    }

    @Override
    public int getMetaFromState(DataContainer state) {
        // Only the powered bit is stored: 1 when powered, otherwise 0.
        return (Boolean) state.get(BlockStateProperties.POWERED) ? 1 : 0;
    }

    @Override
    public DataContainer getStateFromMeta(int meta) {
        // Only bit 0 is read. For example, meta 3 is powered and meta 2 is not.
        return this.getDefaultState().with(BlockStateProperties.POWERED, (meta & 1) > 0);
    }
}
