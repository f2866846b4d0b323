/*
 * Makes ten random tries near pos, setting scatterBlock's default state wherever a try hits air
 * that the block accepts, and always returns true.
 */
import java.util.Random;

public class PlacementScatterFeature extends AbstractSpawnRule {
    @Override
    public boolean tryPlace(World2 world, Random random, BlockPos2 pos) {
        for (int __ = 0; __ < 10; __++) {
            // The difference of two draws gives offsets from -7 to 7 that peak at 0; Y spans only
            // -3 to 3.
            int ix = pos.getX() + random.nextInt(8) - random.nextInt(8);
            int iy = pos.getY() + random.nextInt(4) - random.nextInt(4);
            int iz = pos.getZ() + random.nextInt(8) - random.nextInt(8);

            if (world.isAirBlock(new BlockPos2(ix, iy, iz)) && Blocks.scatterBlock.canPlaceBlockAt(world, new BlockPos2(ix, iy, iz))) {
                world.setBlockState(new BlockPos2(ix, iy, iz), Blocks.scatterBlock.getDefaultState(), 2);
            }
        }

        return true;
    }

}
