/*
 * Makes 64 random tries around a position, setting a PLANT block (flag 2) in each air spot that
 * sits on GRASS, and always reports success.
 */
import java.util.Random;

public class ScatterSpawnRule extends AbstractSpawnRule {
    @Override
    public boolean tryPlace(World2 world, Random Random2, BlockPos2 BlockPos2) {
        for (int i = 0; i < 64; ++i) {
            // Each offset is the difference of two draws, so x and z span -7..7 and y spans -3..3,
            // weighted toward zero.
            BlockPos2 BlockPos3 = BlockPos2.offset(
                Random2.nextInt(8) - Random2.nextInt(8),
                Random2.nextInt(4) - Random2.nextInt(4),
                Random2.nextInt(8) - Random2.nextInt(8)
            );
            if (world.isAir(BlockPos3)) {
                    if (
                        world.getBlockState(BlockPos3.down()).getBlock() ==
                        Blocks.GRASS
                    ) {
                    world.setBlockState(BlockPos3, Blocks.PLANT.getDefaultState(), 2);
                }
            }
        }

        return true;
    }
}
