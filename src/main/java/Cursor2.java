/**
 * Works out a rail's shape from the rails around it: straight toward the sides that have rails
 * (rising where the rail there is a block higher), curved between two sides when the block's shapes
 * allow curves. The new state is set into the world when asked to update.
 */
public class Cursor2 {

    private final AbstractConnectableBlock block;
    private final World2 world;
    private final BlockPos2 pos;
    private DataContainer state;

    public Cursor2(AbstractConnectableBlock block, World2 world, BlockPos2 pos, DataContainer state) {
        this.block = block;
        this.world = world;
        this.pos = pos;
        this.state = state;
    }

    private boolean hasRail(Direction3 side) {
        BlockPos2 next = this.pos.offset(side);
        return AbstractConnectableBlock.canConnectAt(this.world, next)
                || AbstractConnectableBlock.canConnectAt(this.world, next.up())
                || AbstractConnectableBlock.canConnectAt(this.world, next.down());
    }

    private boolean risesTo(Direction3 side) {
        return AbstractConnectableBlock.canConnectAt(this.world, this.pos.offset(side).up());
    }

    /** Takes the shape the neighbours call for (the power makes no difference to it); sets it if asked. */
    public Cursor2 advance(boolean powered, boolean update) {
        boolean north = this.hasRail(Direction3.NORTH);
        boolean south = this.hasRail(Direction3.SOUTH);
        boolean east = this.hasRail(Direction3.EAST);
        boolean west = this.hasRail(Direction3.WEST);
        ConnectionState shape = null;
        if ((north || south) && !east && !west) {
            shape = ConnectionState.NORTH_SOUTH;
        } else if ((east || west) && !north && !south) {
            shape = ConnectionState.EAST_WEST;
        } else if (south && east) {
            shape = ConnectionState.IDLE;
        } else if (south && west) {
            shape = ConnectionState.PENDING;
        } else if (north && west) {
            shape = ConnectionState.CLOSING;
        } else if (north && east) {
            shape = ConnectionState.CLOSED;
        }
        if (shape == ConnectionState.NORTH_SOUTH) {
            shape = this.risesTo(Direction3.NORTH) ? ConnectionState.ASCENDING_NORTH
                    : this.risesTo(Direction3.SOUTH) ? ConnectionState.ASCENDING_SOUTH : shape;
        } else if (shape == ConnectionState.EAST_WEST) {
            shape = this.risesTo(Direction3.EAST) ? ConnectionState.ASCENDING_EAST
                    : this.risesTo(Direction3.WEST) ? ConnectionState.ASCENDING_WEST : shape;
        }
        Describable key = this.block.getPropertyKey();
        if (shape == null || !key.getValues().contains(shape)) {
            return this;
        }
        DataContainer shaped = this.state.with(key, shape);
        if (update && shaped != this.state) {
            this.world.setBlockState(this.pos, shaped, 3);
        }
        this.state = shaped;
        return this;
    }

    public DataContainer getState() {
        return this.state;
    }
}
