import java.util.Arrays;

/**
 * The portal block that fills a measured frame (see {@link LineScanner}): it lies along the X or
 * the Z axis, has no collision box and lets light through.
 */
public class AxisBlock extends BlockState2 {
    /** The horizontal axis the portal lies along. */
    public static final EnumSetBase AXIS = new EnumSetBase("axis", Axis.class, Arrays.asList(Axis.X, Axis.Z));

    public AxisBlock() {
        super(ShapeOption.OBSTRUCTION);
        this.setDefaultState(this.getStateContainer().getBaseState().with(AXIS, Axis.X));
        this.setTickRandomly(true);
    }

    @Override
    protected TypeOption createStateContainer() {
        return new TypeOption(this, AXIS);
    }

    @Override
    public int getMetaFromState(DataContainer state) {
        // Meta 2 is Z, 1 is X; these are the only two values written.
        return state.get(AXIS) == Axis.Z ? 2 : 1;
    }

    @Override
    public DataContainer getStateFromMeta(int meta) {
        // Only the low two bits are read, so 2 or 6 give Z and any other meta gives X.
        return this.getDefaultState().with(AXIS, (meta & 3) == 2 ? Axis.Z : Axis.X);
    }

    @Override
    public BoundingBox getCollisionBox(World2 world, BlockPos2 pos, DataContainer state) {
        // No collision box: entities pass into the block.
        return null;
    }

    @Override
    public boolean isOpaqueCube() {
        return false;
    }

    @Override
    public boolean isFullCube() {
        return false;
    }

    @Override
    public int quantityDropped(java.util.Random random) {
        // Breaking the portal drops nothing.
        return 0;
    }
}
