import com.google.common.collect.Collections2;

import java.util.Arrays;

/**
 * A rail: its shape (straight, rising or, unless it is straight-only, curved) follows the rails
 * around it when it is placed and when a neighbour changes. The powered kinds are straight-only
 * and pass changes on to their neighbours.
 */
public class TrackBlock extends AbstractConnectableBlock {
    /** Whether the rail never curves. */
    public final boolean straightOnly;
    private final EnumSetBase shapeProperty;

    public TrackBlock(boolean straightOnly) {
        this(straightOnly, new ConnectionStateFilter());
    }

    /** A rail whose straight-only shapes the filter picks (the detector rail's is ConnectionStatePredicate). */
    public TrackBlock(boolean straightOnly, com.google.common.base.Predicate straightShapes) {
        super(straightOnly);
        this.straightOnly = straightOnly;
        // A straight-only rail allows only the shapes the predicate keeps. Other rails allow all
        // ten.
        this.shapeProperty = new EnumSetBase("shape", TrackBlock$Shape.class, straightOnly
                ? Collections2.filter(Arrays.asList(TrackBlock$Shape.values()), straightShapes)
                : Arrays.asList(TrackBlock$Shape.values()));
        this.setDefaultState(this.getStateContainer().getBaseState().with(this.shapeProperty, TrackBlock$Shape.NORTH_SOUTH));
    }

    @Override
    protected TypeOption createStateContainer() {
        return new TypeOption(this, this.getShapeProperty());
    }

    /** Whether the state is of a rail. */
    public static boolean isTrack(BlockData state) {
        return state.getBlock() instanceof TrackBlock;
    }

    public static boolean isTrackAt(TrackWorld world, BlockPos2 pos) {
        return isTrack(world.getBlockState(pos));
    }

    public Describable getShapeProperty() {
        return this.shapeProperty;
    }

    @Override
    public Describable getPropertyKey() {
        return this.shapeProperty;
    }

    /** A placed rail first takes the shape its neighbours call for. */
    @Override
    public void onBlockAdded(World2 world, BlockPos2 pos, DataContainer state) {
        // The shape fitted to the neighbours is worked out first, and the base class gets that
        // state.
        super.onBlockAdded(world, pos, this.getConnectedState(world, pos, state, true));
    }

    @Override
    public int getMetaFromState(DataContainer state) {
        // The meta is the ordinal, 0 to 9, so reordering the enum changes how stored rails read.
        return ((TrackBlock$Shape) state.get(this.shapeProperty)).ordinal();
    }

    @Override
    public DataContainer getStateFromMeta(int meta) {
        // Meta wraps modulo 10; for example, 12 gives ordinal 2, ASCENDING_EAST. A shape this rail
        // does not allow falls back to the default state.
        TrackBlock$Shape shape = TrackBlock$Shape.values()[meta % TrackBlock$Shape.values().length];
        return this.shapeProperty.getValues().contains(shape) ? this.getDefaultState().with(this.shapeProperty, shape)
                : this.getDefaultState();
    }
}
