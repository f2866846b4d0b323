/*
 * Spreads a block over soil around a water block: if the start position is not water it returns
 * false, otherwise it replaces dirt and grass in a disc and returns true, even when nothing was
 * replaced.
 */
import java.util.Random;

public class StructureSpawner extends AbstractSpawnRule {

    private final BlockState2 spawnConfig;
    private final int spawnRadius;

    public StructureSpawner(BlockState2 block, int radius) {
        this.spawnConfig = block;
        this.spawnRadius = radius;
    }

    @Override
    public boolean tryPlace(World2 world, Random random, BlockPos2 blockPos) {
        int inWater;
        if(world.getBlockState(blockPos).getBlock().getMaterial() != Material.water)
            inWater = 0;
        else {
            inWater=1;
        }
        if(inWater==0)return false;
        // Radius falls in 2 to spawnRadius - 1, so with spawnRadius 6 it is 2 to 5; spawnRadius of
        // 2 or less makes nextInt throw IllegalArgumentException.
        int radius = random.nextInt(this.spawnRadius - 2) + 2;
        int halfHeight = 2;
        for (int x = blockPos.getX() - radius; x <= blockPos.getX() + radius; ++x) {
            for (int z = blockPos.getZ() - radius; z <= blockPos.getZ() + radius; ++z) {
                // Squared distance against radius squared: with radius 2, offset (2,0) is inside,
                // but (2,1) gives 5 > 4 and is skipped.
                if ((x - blockPos.getX()) * (x - blockPos.getX()) + (z - blockPos.getZ()) * (z - blockPos.getZ()) <= radius * radius) {
                    // Five layers are covered, from two below to two above the start height.
                    for (int y = blockPos.getY() - halfHeight; y <= blockPos.getY() + halfHeight; ++y) {
                        BlockPos2 bp = new BlockPos2(x, y, z);
                        BlockState2 current = world.getBlockState(bp).getBlock();
                        // Only dirt and grass are replaced; any other block is left as it is.
                        if (current == Blocks.dirt || current == Blocks.grass)
                            world.setBlockState(bp, this.spawnConfig.getDefaultState(), 2);
                    }
                }
            }
        }
        return true;
    }
}
