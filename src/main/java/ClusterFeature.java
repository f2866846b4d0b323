/*
 * Places short columns of one block near a position: each of ten tries picks a random nearby spot
 * and, if it is air, stacks one to three blocks upward. The method returns true whatever happens.
 */
import java.util.Random;

public class ClusterFeature extends AbstractSpawnRule {

    @Override
    public boolean tryPlace(final World2 world, final Random random, final BlockPos2 blockPos) {
        for (int i = 0; i < 10; ++i) {
            // Each offset is the difference of two random values, so x and z fall in -7..7 and y
            // in -3..3, most often near zero.
            final BlockPos2 blockPos2 = blockPos.offset(random.nextInt(8) - random.nextInt(8), random.nextInt(4) - random.nextInt(4), random.nextInt(8) - random.nextInt(8));
            if (world.isAir(blockPos2)) {
                // stack a short column of the block upwards from the chosen spot
                for (int clusterSize = random.nextInt(random.nextInt(3) + 1) + 1, k = 0; k < clusterSize; ++k) {
                    if (Blocks.columnBlock.canStayAt(world, blockPos2)) {
                        world.setBlockState(blockPos2.up(k), Blocks.columnBlock.getDefaultState(), 2);
                    }
                }
            }
        }
        return true;
    }

}
