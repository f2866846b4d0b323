/** Sand, a falling block in two variants ({@link Direction2#AXIS}): plain (metadata 0) and red (1). */
public class SandBlock extends FluidFlowBlock {
    public SandBlock() {
        super(ShapeOption.plainGrainy);
    }

    @Override
    protected BlockState2.TypeOption createStateContainer() {
        return new BlockState2.TypeOption(this, Direction2.AXIS);
    }

    @Override
    public DataContainer getStateFromMeta(int meta) {
        // meta & 1 keeps only the low bit, so 2 reads as plain and 3 as red. The result always
        // indexes one of the first two values.
        return this.getDefaultState().with(Direction2.AXIS, Direction2.Plane.values()[meta & 1]);
    }

    @Override
    public int getMetaFromState(DataContainer state) {
        return ((Direction2.Plane) state.get(Direction2.AXIS)).ordinal();
    }
}
