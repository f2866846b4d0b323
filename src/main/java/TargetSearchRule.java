import java.util.Random;

/**
 * A small sandstone basin of water, found on the sand: from the spot it goes down through the air to the
 * ground, which must be sand, and sets a 3x3 ring of sandstone there round one block of water.
 */
public class TargetSearchRule extends AbstractSpawnRule {
    @Override
    public boolean tryPlace(World2 world, Random random, BlockPos2 pos) {
        // The walk stops at y 2 at the lowest. An all-air column ends on air there and fails the
        // sand check.
        while (pos.getY() > 2 && world.isAir(pos)) {
            pos = pos.down();
        }
        // Only the middle spot must be sand. The eight around it are overwritten whatever they
        // hold.
        if (world.getBlockState(pos).getStorage() != Blocks.SAND) {
            return false;
        }
        for (int x = -1; x <= 1; ++x) {
            for (int z = -1; z <= 1; ++z) {
                this.setBlock(world, pos.offset(x, 0, z), Blocks.SANDSTONE.getDefaultState());
            }
        }
        // Set after the ring, so the water replaces the ring's middle sandstone.
        this.setBlock(world, pos, Blocks.WATER.getDefaultState());
        return true;
    }
}
