/**
 * The dispenser at a position of a world, as its behaviours see it.
 */
public class PositionedBlockContext implements BlockSource {

    private final World2 world;
    private final BlockPos2 pos;

    public PositionedBlockContext(World2 world, BlockPos2 pos) {
        this.world = world;
        this.pos = pos;
    }

    @Override
    public World2 getWorld() {
        return this.world;
    }

    @Override
    public BlockPos2 getBlockPos() {
        return this.pos;
    }

    @Override
    public double getX() {
        // This is the centre of the block: a block at x 4 gives 4.5.
        return this.pos.getX() + 0.5;
    }

    @Override
    public double getY() {
        return this.pos.getY() + 0.5;
    }

    @Override
    public double getZ() {
        return this.pos.getZ() + 0.5;
    }

    @Override
    public int getFacing() {
        // The state's full metadata is returned as the facing.
        DataContainer state = this.world.getBlockState(this.pos);
        return state.getStorage().getMetaFromState(state);
    }

    @Override
    public BlockEntity getCurrentItem() {
        // This is the block entity at the dispenser's own position.
        return this.world.getTileEntity(this.pos);
    }
}
