/*
 * Decides whether one position in a world is enclosed enough by rock to turn into the configured
 * block. The check looks at the blocks above and at the position, then counts rock and air among
 * the four horizontal neighbours and the one below. A fully enclosed spot always qualifies; a spot
 * with exactly one air side qualifies only when not strict.
 */
import java.util.Random;

public class NeighborCountPlacer extends AbstractSpawnRule
{
    /**
     * Block whose default state is written at an accepted position and which receives the
     * scheduled update.
     */
    private final Block blockState;
    /**
     * When true, only the fully enclosed case (five rock neighbours) places the block.
     */
    private final boolean strict;

    public NeighborCountPlacer(Block stoneModel, boolean onlyBancient)
    {
        blockState = stoneModel;
        strict = onlyBancient;
    }

    @Override
    public boolean tryPlace(World2 worldIn, Random rand, BlockPos2 position)
    {
        // Rock must sit directly above; otherwise the attempt is rejected and false is returned.
        if (worldIn.getBlockState(position.up()).getBlock() != Blocks.rock) {
            return false;
        } else if (worldIn.getBlockState(position)
                .getBlock().getShapeOption() != ShapeOption.subclassedDefault && worldIn.getBlockState(position)
                .getBlock() != Blocks.rock) {
            return false;
        } else {
            // Counts rock among west, east, north, south and down, ranging from 0 to 5; the block
            // above is already known to be rock and is not counted.
            int i = 0;

            BlockState2 block = worldIn.getBlockState(position.west())
                    .getBlock();

            if (block == Blocks.rock)
            {
                i++;
            }

            block = worldIn.getBlockState(position.east())
                    .getBlock();

            if (block == Blocks.rock)
            {
                i++;
            }

            block = worldIn.getBlockState(position.north())
                    .getBlock();

            if (block == Blocks.rock)
            {
                i++;
            }

            block = worldIn.getBlockState(position.south())
                    .getBlock();

            if (block == Blocks.rock)
            {
                i++;
            }

            block = worldIn.getBlockState(position.down())
                    .getBlock();

            if (block == Blocks.rock)
            {
                i++;
            }

            // Counts air among the same five neighbours, so rock plus air never exceeds five.
            int j = 0;

            if (worldIn.isAirBlock(position.west()))
            {
                j++;
            }

            if (worldIn.isAirBlock(position.east()))
            {
                j++;
            }

            if (worldIn.isAirBlock(position.north()))
            {
                j++;
            }

            if (worldIn.isAirBlock(position.south()))
            {
                j++;
            }

            if (worldIn.isAirBlock(position.down()))
            {
                j++;
            }

            // Because && binds tighter than ||, i == 5 places regardless of strict. For example,
            // four rock sides with air below gives i = 4 and j = 1, which places only when strict
            // is false.
            if (!strict && i == 4 && j == 1 || i == 5)
            {
                worldIn.setBlockState(position, blockState.getDefaultState(), 2);
                worldIn.scheduleUpdate(blockState, position, rand);
            }

            // True is returned once both opening checks pass, whether or not the block was placed.
            return true;
        }
    }
}
