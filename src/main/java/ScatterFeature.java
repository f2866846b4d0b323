/*
 * Places short columns of Blocks.PLANT near a position. It tries twenty random spots; each spot
 * that can see the sky and has a growthSupport-shaped block beside the block under it gets a
 * column. The method returns true whatever was placed.
 */
import java.util.Random;

public class ScatterFeature extends AbstractSpawnRule
{
    /**
     * Attempts to place a feature at the given coords
     */
    @Override
    public boolean tryPlace(World2 world, Random random, BlockPos2 pos)
    {
        for (int i = 0; i < 20; i++)
        {
            // Each offset is nextInt(4) minus nextInt(4), so spots fall within three blocks on X
            // and Z at the same height.
            BlockPos2 spot = pos.add(random.nextInt(4) - random.nextInt(4), 0, random.nextInt(4) - random.nextInt(4));

            if (world.canSeeSky(spot))
            {
                BlockPos2 below = spot.up(-1);
                if (world.getBlock(below.north()).getStorage().getShape() == ShapeOption.growthSupport
                        || world.getBlock(below.south()).getStorage().getShape() == ShapeOption.growthSupport
                        || world.getBlock(below.east()).getStorage().getShape() == ShapeOption.growthSupport
                        || world.getBlock(below.west()).getStorage().getShape() == ShapeOption.growthSupport)
                {
                    // nextInt(3)+1 is 1 to 3, so the outer draw is 0 to 2 and amount is 2 to 4;
                    // e.g. an inner 2 and an outer 1 give 3.
                    int amount = 2 + random.nextInt(random.nextInt(3) + 1);

                    for (int count = 0; count < amount; count++)
                    {
                        if (Blocks.PLANT.canPlaceBlockAt(world, spot))
                        {
                            world.setBlockState(spot.up(count), Blocks.PLANT.getDefaultState(), 2);
                        }
                    }
                }
            }
        }

        return true;
    }
}
