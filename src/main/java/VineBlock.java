/**
 * Vines: each of the four sides it hangs on is a true/false property of the state.
 */
public class VineBlock extends BlockState2 {
    public static final BooleanProperty NORTH = BooleanProperty.create("north");
    public static final BooleanProperty EAST = BooleanProperty.create("east");
    public static final BooleanProperty SOUTH = BooleanProperty.create("south");
    public static final BooleanProperty WEST = BooleanProperty.create("west");
    /**
     * Index i here is bit 1 << i of the metadata. Reordering this array changes the meaning of
     * stored metadata.
     */
    private static final BooleanProperty[] BY_BIT = {SOUTH, WEST, NORTH, EAST};

    public VineBlock() {
        super(ShapeOption.fullMaskLayered);
        DataContainer state = this.getStateContainer().getBaseState();
        // Every side starts false, so the default vine hangs on nothing.
        for (BooleanProperty side : BY_BIT) {
            state = state.with(side, false);
        }
        this.setDefaultState(state);
    }

    /** Whether a vine at the position can hang on the side facing: the block there is a full solid cube. */
    public boolean canAttach(World2 world, BlockPos2 pos, Direction3 facing) {
        // This reads the block one step toward facing, not the vine's own block.
        BlockState2 block = world.getBlockState(pos.offset(facing)).getStorage();
        return block.isFullCube() && block.getShape().isSolid();
    }

    @Override
    protected TypeOption createStateContainer() {
        return new TypeOption(this, NORTH, EAST, SOUTH, WEST);
    }

    /** Bits 1, 2, 4 and 8 are the south, west, north and east sides. */
    @Override
    public DataContainer getStateFromMeta(int meta) {
        DataContainer state = this.getDefaultState();
        for (int i = 0; i < 4; ++i) {
            // Only the low four bits are read. Higher bits are ignored.
            state = state.with(BY_BIT[i], (meta & 1 << i) != 0);
        }
        return state;
    }

    @Override
    public int getMetaFromState(DataContainer state) {
        int meta = 0;
        for (int i = 0; i < 4; ++i) {
            // With south and north set the value is 1 | 4 = 5.
            meta |= (Boolean) state.get(BY_BIT[i]) ? 1 << i : 0;
        }
        return meta;
    }
}
