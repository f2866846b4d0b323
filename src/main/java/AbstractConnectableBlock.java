/**
 * Base for thin, see-through rail blocks whose shape is stored under getPropertyKey(). On the
 * server, a neighbor change rebuilds the state through Cursor2 and then runs updateConnections.
 * That method drops the block if it lost its support, and otherwise calls the
 * afterConnectionUpdate hook. Ascending shapes get taller bounds, and conductive blocks send extra
 * notifications when placed.
 */
public abstract class AbstractConnectableBlock extends BlockState2 {

    public static boolean canConnectAt(World2 world, BlockPos2 pos) {
        return isConnectableState(world.getBlock(pos));
    }

    public static boolean isConnectableState(DataContainer state) {
        BlockState2 block = state.getStorage();
        // Matching is by the identity of the stored block, so only these four rail blocks count as
        // connectable.
        return block == Blocks.rail || block == Blocks.poweredRail
                || block == Blocks.detectorRail || block == Blocks.activatorRail;
    }

    /** Whether changes to this block are passed on to its neighbors. */
    public final boolean conductive;

    public AbstractConnectableBlock(boolean conductive) {
        super(ShapeOption.shortV8);
        this.conductive = conductive;
        // Default flat bounds: one-eighth of a block tall (0.125).
        setBlockBounds(0.0F, 0.0F, 0.0F, 1.0F, 0.125F, 1.0F);
        setCreativeTab(CreativeTabs.transportation);
    }

    /** No collision box, so entities pass through this block. */
    @Override
    public BoundingBox getCollisionBox(World2 world, BlockPos2 pos, DataContainer state) {
        return null;
    }

    @Override
    public boolean isOpaqueCube() {
        return false;
    }

    @Override
    public HitResult getActualState(World2 world, BlockPos2 pos, Vec3 start, Vec3 end) {
        // Bounds are refreshed first so the hit test below uses the current flat or ascending
        // height.
        updateBoundingBox(world, pos);
        return super.getActualState(world, pos, start, end);
    }

    @Override
    public void updateBoundingBox(WorldAccess2 access, BlockPos2 pos) {
        DataContainer state = access.getBlock(pos);
        // A position holding some other block gives null, so it falls through to the flat bounds.
        TrackBlock$Shape connection = state.getStorage() == this ? (TrackBlock$Shape) state.get(getPropertyKey()) : null;
        if (connection != null && connection.isAscending()) {
            // An ascending shape is 0.625 tall, five times the flat height.
            setBlockBounds(0.0F, 0.0F, 0.0F, 1.0F, 0.625F, 1.0F);
        } else {
            setBlockBounds(0.0F, 0.0F, 0.0F, 1.0F, 0.125F, 1.0F);
        }
    }

    @Override
    public boolean isNormalCube() {
        return false;
    }

    @Override
    public boolean canSupportAt(World2 world, BlockPos2 pos) {
        return World2.hasSolidTopSurface(world, pos.down());
    }

    @Override
    public void onNeighborChanged(World2 world, BlockPos2 pos, DataContainer state) {
        if (!world.isRemote) {
            // The state is rebuilt before the support check, so that check sees the recomputed
            // shape.
            state = getConnectedState(world, pos, state, true);
            updateConnections(world, pos, state, this);
        }
    }

    @Override
    public void updateConnections(World2 world, BlockPos2 pos, DataContainer state, BlockState2 block) {
        if (!world.isRemote) {
            TrackBlock$Shape connection = (TrackBlock$Shape) state.get(getPropertyKey());
            // The block breaks when it lost the support below it or on its raised side.
            boolean unsupported = !World2.hasSolidTopSurface(world, pos.down());

            // At most one of these four checks can match. For ASCENDING_EAST with a solid block
            // below but no solid top to the east, the block still breaks.
            if (connection == TrackBlock$Shape.ASCENDING_EAST) {
                if (!World2.hasSolidTopSurface(world, pos.east())) {
                    unsupported = true;
                }
            }

            if (connection == TrackBlock$Shape.ASCENDING_WEST) {
                if (!World2.hasSolidTopSurface(world, pos.west())) {
                    unsupported = true;
                }
            }
            if (connection == TrackBlock$Shape.ASCENDING_NORTH) {
                if (!World2.hasSolidTopSurface(world, pos.north())) {
                    unsupported = true;
                }
            }
            if (connection == TrackBlock$Shape.ASCENDING_SOUTH) {
                if (!World2.hasSolidTopSurface(world, pos.south())) {
                    unsupported = true;
                }
            }

            if (unsupported) {
                // The item is dropped from the old state before the position is cleared to air.
                dropBlockAsItem(world, pos, state, 0);
                world.setBlockToAir(pos);
            } else {
                // Reached only when the block is supported. Subclasses react here, and the default
                // does nothing.
                afterConnectionUpdate(world, pos, state, block);
            }
        }
    }

    public void afterConnectionUpdate(World2 world, BlockPos2 pos, DataContainer state, BlockState2 block) {}

    public DataContainer getConnectedState(World2 world, BlockPos2 pos, DataContainer state, boolean neighbors) {
        // On the client the state is returned unchanged, since connections are worked out on the
        // server.
        if (world.isRemote) {
            return state;
        }
        // Cursor2 gets the block's powered status and the neighbors flag, and the rebuilt state
        // comes back from getState().
        return new Cursor2(this, world, pos, state)
                .advance(world.isBlockPowered(pos), neighbors).getState();
    }

    @Override
    public int getLightOpacity() {
        return 0;
    }

    @Override
    public ActionType getPushReaction() {
        return ActionType.NORMAL;
    }

    @Override
    public void onBlockAdded(World2 world, BlockPos2 pos, DataContainer state) {
        super.onBlockAdded(world, pos, state);
        // An ascending piece reaches into the space above, so the neighbors there are notified.
        if (((TrackBlock$Shape) state.get(getPropertyKey())).isAscending()) {
            world.notifyNeighborsOfStateChange(pos.up(), this);
        }
        // Conductive blocks also notify around their own position and the block below.
        if (conductive) {
            world.notifyNeighborsOfStateChange(pos, this);
            world.notifyNeighborsOfStateChange(pos.down(), this);
        }
    }

    public abstract Describable getPropertyKey();
}
