/*
 * Hides faces between neighbouring blocks of the same state while a rule is enabled. It also keeps
 * one static record of metadata values, so they can be overwritten and later put back.
 */
import java.util.IdentityHashMap;
import java.util.Map;

public class ConnectingBlock extends BlockState2 {
    public boolean enabled;
    private static final Map savedStates = new IdentityHashMap();

    public ConnectingBlock(ShapeOption shapeOption, boolean enabled) {
        super(shapeOption);
        this.enabled = enabled;
    }

    @Override
    public boolean isFullCube() {
        return false;
    }

    @Override
    public boolean shouldSideBeRendered(WorldAccess2 world, BlockPos2 pos, Direction3 side) {
        // && binds tighter than ?:, so a face is hidden only when both conditions hold.
        return GameRules.isEnabled() && world.getBlock(pos).getBlock() == this ? false : super.shouldSideBeRendered(world, pos, side);
    }

    public static void saveAndSet(BlockState2 brightness, int metadata) {
        // Only the first value seen for a given instance is kept, so repeated calls cannot replace
        // the original.
        if (!savedStates.containsKey(brightness)) {
            savedStates.put(brightness, brightness.getMetadata());
        }

        brightness.setMetadata(metadata);
    }

    public static void restore(BlockState2 brightness) {
        if (savedStates.containsKey(brightness)) {
            int metadata = (Integer)savedStates.get(brightness);
            // The saved entry stays in the map, so restoring twice still returns the first saved
            // value.
            saveAndSet(brightness, metadata);
        }
    }
}
