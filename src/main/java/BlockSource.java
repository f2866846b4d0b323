/**
 * A dispenser seen from its behaviours: its world, block position and centre, the way it faces (its
 * block metadata) and its tile entity.
 */
public interface BlockSource extends Dimensions {

    World2 getWorld();

    BlockPos2 getBlockPos();

    /** The dispenser's position, under the name the behaviours use for the block in front's base. */
    default BlockPos2 getBoundingBox() {
        // The same position as getBlockPos; nothing is offset towards the front.
        return this.getBlockPos();
    }

    /** The dispenser's metadata; its low three bits are the face it points to. */
    int getFacing();

    /** The dispenser's tile entity. */
    BlockEntity getCurrentItem();
}
