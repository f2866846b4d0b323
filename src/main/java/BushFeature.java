/*
 * Maps several specific block instances to separate drop types, and scales their drop counts and
 * experience by comparing this against fixed block constants. generate picks the drop.
 * getRandomDepth and decorate both call generate and act only when the drop differs from the
 * block's own type. So any instance not listed drops itself, gets no extra count and yields no
 * experience.
 */
import java.util.Random;

public class BushFeature extends BlockState2
{
    public BushFeature()
    {
        this(ShapeOption.unsmoothed.getSettings());
    }

    public BushFeature(ConfigSource configSource)
    {
        super(ShapeOption.unsmoothed, configSource);
        this.setCreativeTab(CreativeTabs.blocksTab);
    }

    @Override
    public BlockType2 generate(DataContainer state, Random rand, int position)
    {
        // Chain of identity checks; an unlisted instance falls through to its own block type.
        return this == Blocks.lowXpOre ? Blocks2.lowXpOreDrop : (this == Blocks.highXpOre ? Blocks2.highXpOreDrop : (this == Blocks.multiDropOre ? Blocks2.multiDropOreDrop : (this == Blocks.otherHighXpOre ? Blocks2.otherHighXpOreDrop : (this == Blocks.midXpOre ? Blocks2.midXpOreDrop : BlockType2.fromBlock(this)))));
    }

    @Override
    public int getRandomSpread(Random rand)
    {
        // nextInt(5) gives 0 to 4, so multiDropOre yields 4 to 8; every other block yields 1.
        return this == Blocks.multiDropOre ? 4 + rand.nextInt(5) : 1;
    }

    @Override
    public int getSpawnChance(DataContainer state)
    {
        return this == Blocks.multiDropOre ? ConfigValue3.multiDropOreValue.getValue() : 0;
    }

    @Override
    public int getRandomDepth(int depth, Random rand)
    {
        // Uses the first state from the container to ask generate which drop this block gives.
        if (depth > 0 && BlockType2.fromBlock(this) != this.generate((DataContainer) this.getStateContainer().getStates().iterator().next(), rand, depth))
        {
            // For depth 2, nextInt(4) minus 1 gives -1 to 2; clamping makes 0 to 2, so the spread
            // is multiplied by 1 to 3.
            int i = rand.nextInt(depth + 2) - 1;

            if (i < 0)
            {
                i = 0;
            }

            return this.getRandomSpread(rand) * (i + 1);
        }
        else
        {
            return this.getRandomSpread(rand);
        }
    }

    @Override
    public int getMinDistance(World2 worldIn, BlockPos2 pos)
    {
        return 0;
    }

    @Override
    public void decorate(World2 worldIn, BlockPos2 pos, DataContainer state, float radius, int position)
    {
        super.decorate(worldIn, pos, state, radius, position);

        // Experience drops only when the block yields something other than itself.
        if (this.generate(state, worldIn.rand, position) != BlockType2.fromBlock(this))
        {
            int i = 0;

            // Experience range depends on the ore type
            pickXp:
            {
                if (this == Blocks.lowXpOre)
                {
                    i = MathHelper.randomBetween(worldIn.rand, 0, 2);
                    break pickXp;
                }

                if (this == Blocks.highXpOre)
                {
                    i = MathHelper.randomBetween(worldIn.rand, 3, 7);
                    break pickXp;
                }

                if (this == Blocks.otherHighXpOre)
                {
                    i = MathHelper.randomBetween(worldIn.rand, 3, 7);
                    break pickXp;
                }

                if (this == Blocks.multiDropOre)
                {
                    i = MathHelper.randomBetween(worldIn.rand, 2, 5);
                    break pickXp;
                }

                if (this == Blocks.midXpOre)
                {
                    i = MathHelper.randomBetween(worldIn.rand, 2, 5);
                }
            }

            // If no listed instance matched, i stays 0.
            this.dropExperience(worldIn, pos, i);
        }
    }
}
