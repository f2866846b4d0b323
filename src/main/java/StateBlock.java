/**
 * A block whose states its subclass lays out in {@link #createBlockState()}, over one of the two
 * properties kept here: a number from 0 to 15 ({@link #value}) or the side it faces ({@link #side}).
 * The world's neighbour change reaches {@link #onNeighborChange(World2, BlockPos2, DataContainer, BlockState2)}.
 */
public class StateBlock extends BlockState2 {
    /** A number from 0 to 15, stored as the metadata itself. */
    public static final IntegerProperty value = IntegerProperty.create("value", 0, 15);
    /** The side the block faces. */
    public static final EnumSetBase<Direction> side = new EnumSetBase<>("facing", Direction.class,
            java.util.Arrays.asList(Direction.values()));

    /** The block's states, as {@link #createBlockState()} lays them out. */
    protected final TypeOption blockState;

    public StateBlock() {
        super(ShapeOption.lockedLight);
        // The states are kept as the container that createStateContainer builds from
        // createBlockState.
        this.blockState = this.getStateContainer();
    }

    @Override
    protected TypeOption createStateContainer() {
        // Subclasses lay their states out in createBlockState rather than overriding this.
        return this.createBlockState();
    }

    /** The block's states; by default one, with no properties. */
    public SortableEntityList createBlockState() {
        return new SortableEntityList(this);
    }

    @Override
    public void neighborChanged(World2 world, BlockPos2 pos, DataContainer state, BlockState2 neighbor) {
        // Routes through onNeighborChange so that a subclass overrides that one hook.
        this.onNeighborChange(world, pos, state, neighbor);
    }

    /** A neighbour changed into {@code neighbor}; goes on to the block's plain neighbour hooks. */
    public void onNeighborChange(World2 world, BlockPos2 pos, DataContainer state, BlockState2 neighbor) {
        // An override of onNeighborChange calls super to keep the plain neighbour behaviour.
        super.neighborChanged(world, pos, state, neighbor);
    }
}
