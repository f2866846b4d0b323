/**
 * A block state whose persistent flag decides whether faces shared with a copy of itself are kept.
 * It also reports itself as never interruptible.
 */
public class PersistentGoal extends BlockState2 {

    private final boolean persistent;

    public PersistentGoal(ShapeOption material, boolean persistent) {
        this(material, persistent, material.getSettings());
    }

    public PersistentGoal(ShapeOption material, boolean persistent, ConfigSource settings) {
        super(material, settings);
        this.persistent = persistent;
    }

    @Override
    public boolean isInterruptible() {
        return false;
    }

    /**
     * Faces touching another copy of this block are dropped unless the persistent flag is set.
     */
    @Override
    public boolean canContinueUsing(WorldAccess2 worldView, BlockPos2 pos, Direction3 face) {
        DataContainer block = worldView.getBlock(pos);
        BlockState2 storage = block.getStorage();

        // For these two blocks, a face whose neighbour in the opposite direction is a different
        // block is always kept. Otherwise the face is dropped whenever this is the stored state,
        // whatever the persistent flag says.
        if (this == Blocks.seamlessBlock || this == Blocks.seamlessVariant) {
            if (worldView.getBlock(pos.offset(face.opposite())) != block) {
                return true;
            }
            if (storage == this) {
                return false;
            }
        }
        return (this.persistent || storage != this) && super.canContinueUsing(worldView, pos, face);
    }

}
