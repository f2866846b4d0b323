/*
 * Defines a biome with fixed spawn and generation settings, a two-tone water colour chosen by
 * noise, one foliage colour and no precipitation. While the surface is built, a column with
 * positive noise whose topmost non-default-shape block sits at y 62 gets water there, then default
 * surface building runs.
 */
import java.util.Random;

/**
 * Biome whose surface gets water at height 62 and, in parts, lily pads above
 * it.
 */
public class MarshBiome extends Biome {
    public MarshBiome(int id) {
        super(id);
        this.settings.minDepth = 2;
        this.settings.maxDepth = 1;
        this.settings.minCount = 1;
        this.settings.maxCount = 8;
        this.settings.frequency = 10;
        this.settings.minGroup = 1;
        this.settings.maxGroup = 4;
        this.settings.flags = 0;
        this.settings.extra = 0;
        this.settings.weight = 5;
        this.waterColor = 14745518;
        this.spawnEntries.add(new BiomeEntry(Player.class, 1, 1, 1));
    }

    @Override
    public AbstractCropBlock getSurfaceBuilder(Random random) {
        return this.surfaceBuilder;
    }

    @Override
    public int getWaterColorAt(BlockPos2 pos) {
        double noise = noiseGenerator.noise(pos.getX() * 0.0225, pos.getZ() * 0.0225);
        // Only noise below -0.1 differs; equal and greater give the same colour. For example, -0.3
        // gives 5011004 and 0.0 gives 6975545.
        int comparison = noise < -0.1 ? -1 : (noise == -0.1 ? 0 : 1);
        return comparison < 0 ? 5011004 : 6975545;
    }

    @Override
    public int getFoliageColorAt(BlockPos2 pos) {
        return 6975545;
    }

    @Override
    public EntityRef getPrecipitationAt(Random random, BlockPos2 pos) {
        return EntityRef.NONE;
    }

    @Override
    public void buildSurface(World2 world, Random random, ChunkAccess chunk, int x, int z, double value) {
        // One sample both gates the edit (above 0) and chooses lily pads (below 0.12), so pads
        // appear only for noise in (0, 0.12), such as 0.05.
        double surfaceNoise = noiseGenerator.noise(x * 0.25, z * 0.25);
        if (surfaceNoise > 0.0) {
            int localX = x & 15;
            int localZ = z & 15;

            // Scan down from the top to the first block that is not empty
            for (int y = 255; y >= 0; --y) {
                if (chunk.getBlockState(localZ, y, localX).getBlock().getShapeType() != ShapeOption.subclassedDefault) {
                    // Only a surface at exactly y 62 is changed. Higher or lower surfaces are left
                    // alone, and the scan stops at the first such block either way.
                    if (y == 62 && chunk.getBlockState(localZ, y, localX).getBlock() != Blocks.WATER) {
                        chunk.setBlock(localZ, y, localX, Blocks.WATER.getDefaultState());
                        if (surfaceNoise < 0.12) {
                            chunk.setBlock(localZ, y + 1, localX, Blocks.LILY_PAD.getDefaultState());
                        }
                    }
                    break;
                }
            }
        }

        // Runs for every column, after any water or lily pad is placed.
        this.buildSurfaceDefault(world, random, chunk, x, z, value);
    }
}
