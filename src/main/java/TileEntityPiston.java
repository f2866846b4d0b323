/**
 * A block being moved by a piston: the moved state, the direction, whether it extends, and the
 * progress (0 to 1, in steps of half a tick's worth per tick); at the end the moved block is set.
 */
public class TileEntityPiston extends BlockEntity {

    private final DataContainer pistonState;
    private final Direction3 facing;
    private final boolean extending;
    private final boolean shouldHeadBeRendered;
    private float progress;
    private float lastProgress;

    public TileEntityPiston(DataContainer pistonState, Direction3 facing, boolean extending,
            boolean shouldHeadBeRendered) {
        this.pistonState = pistonState;
        this.facing = facing;
        this.extending = extending;
        this.shouldHeadBeRendered = shouldHeadBeRendered;
    }

    public DataContainer getPistonState() {
        return this.pistonState;
    }

    public Direction3 getFacing() {
        return this.facing;
    }

    public boolean isExtending() {
        return this.extending;
    }

    public boolean shouldPistonHeadBeRendered() {
        return this.shouldHeadBeRendered;
    }

    /** The progress between the last tick and this one at the partial tick. */
    public float getProgress(float partialTicks) {
        // A partial tick above 1 is clamped, so the result never passes this tick's progress.
        return this.lastProgress + (this.progress - this.lastProgress) * Math.min(partialTicks, 1.0F);
    }

    /** One tick of movement; at full progress the moved block is set in place. */
    public void update() {
        this.lastProgress = this.progress;
        if (this.lastProgress >= 1.0F) {
            this.clearPistonTileEntity();
        } else {
            // Progress is 0.5 after the first update and 1 after the second. The third update
            // removes the tile entity.
            this.progress = Math.min(1.0F, this.progress + 0.5F);
        }
    }

    /** Ends the move at once: the tile entity goes and the moved block takes its place. */
    public void clearPistonTileEntity() {
        // When ended early, progress jumps to 1, so getProgress reads as finished from here on.
        if (this.world != null && this.lastProgress < 1.0F) {
            this.lastProgress = this.progress = 1.0F;
        }
        if (this.world != null) {
            this.world.removeTileEntity(this.pos);
            this.invalidate();
            // The moved state is set only while the extension block is still here, so a block
            // placed here in the meantime is not overwritten.
            if (this.world.getBlockState(this.pos).getStorage() == Blocks.PISTON_EXTENSION) {
                this.world.setBlockState(this.pos, this.pistonState, 3);
            }
        }
    }
}
