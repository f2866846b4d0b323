import java.util.Arrays;
import java.util.List;
import java.util.Random;

/**
 * The world's biome source: the biome of each column and its rainfall, with the 16 by 16 columns of
 * each chunk kept in a {@link ChunkCache}. Until the worldgen layers are in, the generated biome of
 * every column is plains; {@link ConstantBiomeSource} gives one biome everywhere.
 */
public class CloudRenderer {

    private final ChunkCache biomeCache = new ChunkCache(this);

    protected CloudRenderer() {
    }

    public CloudRenderer(World2 world) {
        this();
    }

    public Biome getBiome(BlockPos2 pos) {
        return this.biomeCache.getBlockOrDefault(pos.getX(), pos.getZ(), Biome.plains);
    }

    /** The biomes the terrain is generated with (four blocks a cell). */
    public Biome[] getGenerationBiomes(Biome[] biomes, int x, int z, int width, int height) {
        if (biomes == null || biomes.length < width * height) {
            biomes = new Biome[width * height];
        }
        Arrays.fill(biomes, 0, width * height, Biome.plains);
        return biomes;
    }

    /** The rainfall of each column of the area. */
    public float[] getFloatValues(float[] values, int x, int z, int width, int height) {
        if (values == null || values.length < width * height) {
            values = new float[width * height];
        }
        Biome[] biomes = this.getBiomesWithCache(null, x, z, width, height, false);
        for (int i = 0; i < width * height; ++i) {
            values[i] = Math.min(biomes[i].rainfall, 1.0F);
        }
        return values;
    }

    public Biome[] getBiomes(Biome[] biomes, int x, int z, int width, int height) {
        return this.getBiomesWithCache(biomes, x, z, width, height, true);
    }

    /** The biome of each column of the area; a whole chunk comes from the cache when asked. */
    public Biome[] getBiomesWithCache(Biome[] biomes, int x, int z, int width, int height, boolean cached) {
        if (biomes == null || biomes.length < width * height) {
            biomes = new Biome[width * height];
        }
        if (cached && width == 16 && height == 16 && (x & 15) == 0 && (z & 15) == 0) {
            System.arraycopy(this.biomeCache.getBlocks(x, z), 0, biomes, 0, 256);
            return biomes;
        }
        return this.getGenerationBiomes(biomes, x, z, width, height);
    }

    /** A random column within the range whose biome is in the list, or null. */
    public BlockPos2 findBiomePosition(int x, int z, int range, List biomes, Random random) {
        int size = range * 2 + 1;
        Biome[] area = this.getBiomesWithCache(null, x - range, z - range, size, size, false);
        BlockPos2 found = null;
        int matches = 0;
        for (int i = 0; i < size * size; ++i) {
            if (biomes.contains(area[i]) && (found == null || random.nextInt(matches + 1) == 0)) {
                found = new BlockPos2(x - range + i % size, 0, z - range + i / size);
                ++matches;
            }
        }
        return found;
    }

    /** Whether every column within the range is of a biome in the list. */
    public boolean canSpawnIn(int x, int z, int range, List biomes) {
        int size = range * 2 + 1;
        Biome[] area = this.getBiomesWithCache(null, x - range, z - range, size, size, false);
        for (int i = 0; i < size * size; ++i) {
            if (!biomes.contains(area[i])) {
                return false;
            }
        }
        return true;
    }

    public void fillBrightness(float[] values, int x, int z, int width, int height) {
        this.getFloatValues(values, x, z, width, height);
    }

    public void fillBlocks(Biome[] biomes, int x, int z, int width, int height, boolean cached) {
        this.getBiomesWithCache(biomes, x, z, width, height, cached);
    }

    /** Drops the cached chunks not asked for lately. */
    public void cleanupCache() {
        this.biomeCache.evictStale();
    }
}
