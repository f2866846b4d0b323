import java.util.Random;

/**
 * The default world's chunk generator: rolling land from the seed (heights eased between random
 * values on a 32-block grid), bedrock at the bottom, stone, three dirt and grass on top, water up
 * to the sea level of 63 over the low ground.
 */
public class ClearWeatherRenderer extends GeneratorBase {

    private static final int SEA_LEVEL = 63;

    private final long seed;

    public ClearWeatherRenderer(World2 world, long seed, boolean mapFeatures, String options) {
        super(world);
        this.seed = seed;
    }

    private double gridHeight(int gx, int gz) {
        Random random = new Random(this.seed ^ gx * 341873128712L ^ gz * 132897987541L);
        return 52 + random.nextInt(28);
    }

    /** The ground's height at the block column. */
    public int heightAt(int x, int z) {
        int gx = Math.floorDiv(x, 32);
        int gz = Math.floorDiv(z, 32);
        double fx = ease((x - gx * 32) / 32.0);
        double fz = ease((z - gz * 32) / 32.0);
        double top = this.gridHeight(gx, gz) + (this.gridHeight(gx + 1, gz) - this.gridHeight(gx, gz)) * fx;
        double bottom = this.gridHeight(gx, gz + 1) + (this.gridHeight(gx + 1, gz + 1) - this.gridHeight(gx, gz + 1)) * fx;
        return (int) (top + (bottom - top) * fz);
    }

    private static double ease(double t) {
        return t * t * (3.0 - 2.0 * t);
    }

    @Override
    public BlockState getBlockAt(int x, int z) {
        BlockState chunk = new BlockState(this.world, x, z);
        for (int i = 0; i < 256; ++i) {
            int height = this.heightAt(x << 4 | i & 15, z << 4 | i >> 4);
            for (int y = 0; y <= Math.max(height, SEA_LEVEL - 1); ++y) {
                BlockState2 block = y == 0 ? Blocks.BEDROCK : y > height ? Blocks.water
                        : y < height - 3 ? Blocks.stone : y < height || height < SEA_LEVEL ? Blocks.dirt : Blocks.grass;
                chunk.setState(new BlockPos2(i & 15, y, i >> 4), block.getDefaultState());
            }
        }
        return this.finish(chunk);
    }
}
