/**
 * Extra data and behaviour kept for one block position (a chest's items, a sign's text): it knows its
 * world and position and is saved with the chunk.
 */
public class TileEntity {

    protected World2 world;
    /**
     * The origin until setPos is called.
     */
    protected BlockPos2 pos = new BlockPos2(0, 0, 0);
    protected boolean invalid;

    public World2 getWorld() {
        return this.world;
    }

    public void setWorld(World2 world) {
        this.world = world;
    }

    public BlockPos2 getPos() {
        return this.pos;
    }

    public void setPos(BlockPos2 pos) {
        this.pos = pos;
    }

    public DataContainer getBlockState() {
        // Needs the world to be set.
        return this.world.getBlockState(this.pos);
    }

    /** Marks the chunk holding this tile entity as changed, so it is saved. */
    public void markDirty() {
        // Without a world, nothing is marked.
        if (this.world != null) {
            this.world.markChunkDirty(this.pos);
        }
    }

    public boolean isInvalid() {
        return this.invalid;
    }

    public void invalidate() {
        this.invalid = true;
    }

    public void validate() {
        this.invalid = false;
    }

    /** A block event sent to this tile entity (a chest lid opening); true when it was handled. */
    public boolean receiveClientEvent(int id, int type) {
        // By default no event is handled.
        return false;
    }

    public void readFromNBT(Collidable tag) {
    }

    public void writeToNBT(Collidable tag) {
    }
}
