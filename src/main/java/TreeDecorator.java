import java.util.Random;

/**
 * A biome with BASE_BLOCK as both top and filler block and no spawn entries. After the parent's
 * population, it places one extra feature through TargetSearchRule, but only on a rare roll. When
 * flowKeys is null, populate rolls one in a thousand, offsets x and z by 8 to 23 from the given
 * position, and tries placement one block above the top position of that column.
 */
public class TreeDecorator
extends Biome {
    public TreeDecorator(int i) {
        super(i);
        this.spawnEntries.clear();
        this.topBlock = Blocks.BASE_BLOCK.getDefaultState();
        this.fillerBlock = Blocks.BASE_BLOCK.getDefaultState();
        // The decorator counts are assigned after super(i), so they replace whatever the parent
        // constructor set.
        this.decorator.treesPerChunk = -999;
        this.decorator.bushesPerChunk = 2;
        this.decorator.reedCount = 50;
        this.decorator.cactusCount = 10;
        this.spawnEntries.clear();
    }

    @Override
    public void populate(World2 world, Random random, BlockPos2 blockPos) {
        String[] flowKeys = World2.flowKeys();
        int roll;
        try {
            // The parent's population runs first on every call, before the rare roll.
            super.populate(world, random, blockPos);
            roll = random.nextInt(1000);
            if (flowKeys == null) {
                // The feature is placed only on a one-in-a-thousand roll.
                if (roll != 0) return;
                // nextInt(16) + 8 gives 8..23; for example, 0 becomes 8 and 15 becomes 23. The z
                // offset is drawn the same way on the next line.
                roll = random.nextInt(16) + 8;
            }
        }
        catch (WrappedException caught) {
            throw TreeDecorator.rethrow(caught);
        }
        int offsetX = roll;
        // The top position is looked up at the offset column, and up() moves one block higher
        // before tryPlace runs.
        BlockPos2 target = world.getTopPos(blockPos.offset(offsetX, 0, random.nextInt(16) + 8)).up();
        new TargetSearchRule().tryPlace(world, random, target);
    }

    // Hands back the given exception unchanged so it can be rethrown.
    private static WrappedException rethrow(WrappedException exception) {
        return exception;
    }
}
