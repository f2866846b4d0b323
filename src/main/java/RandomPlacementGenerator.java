/*
 * Grows a glowstone cluster down from netherrack. A start position must be air with netherrack
 * directly above, or the method returns false. Otherwise it places glowstone there and makes 1500
 * random attempts nearby. Each attempt turns a block of the matching material into glowstone only
 * if exactly one of its neighbours is glowstone, and the method then returns true.
 */
import java.util.Random;

public class RandomPlacementGenerator extends AbstractSpawnRule
{
    @Override
    public boolean tryPlace(World2 worldIn, Random rand, BlockPos2 pos)
    {
        if (!worldIn.isAirBlock(pos))
        {
            return false;
        }
        else
        {
            if (worldIn.getBlockState(pos.up()).getBlock() != Blocks.netherrack)
            {
                return false;
            }
            else
            {
                worldIn.setBlockState(pos, Blocks.glowstone.getDefaultState(), 2);

                for (int i = 0; i < 1500; ++i)
                {
                    // x and z offsets are each a difference of two 0..7 draws, so they range from
                    // -7 to 7 and cluster near 0. The y offset runs from 0 down to -11, so growth
                    // only goes downward.
                    BlockPos2 blockpos = pos.add(rand.nextInt(8) - rand.nextInt(8), -rand.nextInt(12), rand.nextInt(8) - rand.nextInt(8));

                    if (worldIn.getBlockState(blockpos).getBlock().getMaterial() == ShapeOption.subclassedDefault)
                    {
                        int j = 0;

                        for (Direction3 enumfacing : Direction3.values())
                        {
                            if (worldIn.getBlockState(blockpos.offset(enumfacing)).getBlock() == Blocks.glowstone)
                            {
                                ++j;
                            }

                            // Counting stops at two, because further glowstone neighbours can't
                            // bring j back to 1.
                            if (j > 1)
                            {
                                break;
                            }
                        }

                        // This makes each new block touch exactly one existing glowstone block.
                        if (j == 1)
                        {
                            worldIn.setBlockState(blockpos, Blocks.glowstone.getDefaultState(), 2);
                        }
                    }
                }

                return true;
            }
        }
    }
}
