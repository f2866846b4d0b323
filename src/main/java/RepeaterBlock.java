/**
 * The redstone repeater (Blocks.REPEATER, the diode the other diodes know): it passes the power at its input
 * side on, full, out of the other end after its delay (one to four settings of two ticks each; a right click
 * turns it up). The unpowered and the powered repeater are two blocks.
 */
public class RepeaterBlock extends RedstoneDiodeBlock {
    public static final IntegerProperty DELAY = IntegerProperty.create("delay", 1, 4);

    public RepeaterBlock(boolean powered) {
        super(powered);
        this.setDefaultState(this.getStateContainer().getBaseState().with(FACING, Direction3.NORTH).with(DELAY, 1));
    }

    @Override
    protected TypeOption createStateContainer() {
        return new TypeOption(this, FACING, DELAY);
    }

    @Override
    public int getDelayFromState(DataContainer state) {
        // Each delay setting is two ticks, so delay 3 gives 6 ticks.
        return (Integer) state.get(DELAY) * 2;
    }

    @Override
    public DataContainer getPoweredState(DataContainer state) {
        // Moves to the other block while keeping facing and delay; getUnpoweredState mirrors this.
        return Blocks.POWERED_REPEATER.getDefaultState().with(FACING, state.get(FACING)).with(DELAY, state.get(DELAY));
    }

    @Override
    public DataContainer getUnpoweredState(DataContainer state) {
        return Blocks.REPEATER.getDefaultState().with(FACING, state.get(FACING)).with(DELAY, state.get(DELAY));
    }

    @Override
    public boolean onBlockActivated(World2 world, BlockPos2 pos, DataContainer state, Player2 player, Direction3 side,
            float hitX, float hitY, float hitZ) {
        // Each right click steps the delay one setting, keeping the facing.
        world.setBlockState(pos, state.cycle(DELAY), 3);
        return true;
    }

    @Override
    public int getMetaFromState(DataContainer state) {
        // The low two bits hold the facing and the next two hold the delay minus one. For example,
        // facing index 2 with delay 3 gives 2 | (2 << 2) = 10.
        return ((Direction3) state.get(FACING)).horizontalIndex() | ((Integer) state.get(DELAY) - 1) << 2;
    }

    @Override
    public DataContainer getStateFromMeta(int meta) {
        // The inverse of getMetaFromState. Meta 10 gives the facing at yaw 2 * 90 = 180 and delay
        // 1 + 2 = 3.
        return this.getDefaultState().with(FACING, Direction3.fromYaw((meta & 3) * 90.0D)).with(DELAY, 1 + (meta >> 2 & 3));
    }

    @Override
    public BlockType2 rollOutcome(DataContainer state, java.util.Random random, int fortune) {
        // The powered and the unpowered block both drop the unpowered repeater.
        return BlockType2.fromBlock(Blocks.REPEATER);
    }
}
