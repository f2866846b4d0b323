import java.util.List;
import java.util.Random;

/**
 * The world's biome source: the biome of each column and its rainfall, with the 16 by 16 columns of
 * each chunk kept in a {@link ChunkCache}. The biomes come from the layer stack of {@link #createLayers}
 * over the world's seed; {@link ConstantBiomeSource} gives one biome everywhere.
 */
public class CloudRenderer {

    private final ChunkCache biomeCache = new ChunkCache(this);
    /** The biome of each cell of four by four blocks, and of each block. */
    private Layer cellLayer;
    private Layer blockLayer;

    /**
     * Leaves both layers and the cache's source layers unset.
     */
    protected CloudRenderer() {
    }

    public CloudRenderer(World2 world) {
        this(world.getSeed(), world.getInfo().getDimensionType(), world.getInfo().getGeneratorOptions());
    }

    public CloudRenderer(long seed, DimensionType type, String options) {
        Layer[] layers = createLayers(seed, type, options);
        this.cellLayer = layers[0];
        this.blockLayer = layers[1];
    }

    /**
     * The biome layers: land specks from the seed, zoomed out with land added, climates and deep
     * oceans, biomes by climate with their edges, shores and rare variants, rivers along the edges of
     * a second zoomed copy, the two mixed, then the last four-fold zoom to single blocks. Returns the
     * layer of four-block cells and the one of blocks, both seeded with the world's seed.
     */
    public static Layer[] createLayers(long seed, DimensionType type, String options) {
        // The numbers are fixed per layer, and the world's seed enters only at advance below;
        // changing a number or the order changes the biomes of every seed.
        Layer land = new ParityGridGenerator(1L);
        land = new Int4Encoder(2L, land);
        land = new ZoomLayer3(3L, land);
        land = new ZoomLayer2(4L, land);
        land = new ZoomLayer3(5L, land);
        land = new ZoomLayer3(6L, land);
        land = new ExpandedLayer(7L, land);
        land = new ClimateEdgeLayer(8L, land);
        land = new ZoomLayer2(9L, land);
        land = new ZoomLayer2(10L, land);
        land = new ZoomLayer3(11L, land);
        land = new FuzzyZoomLayer(12L, land);
        land = new CellularSmoothingLayer(13L, land);
        Layer biomes = new TerrainLayer(14L, land, type, options);
        biomes = ZoomLayer2.stack(15L, biomes, 2);
        biomes = new FilterLayer(17L, biomes);
        biomes = new PaddedSourceFilter(18L, biomes);
        Layer rivers = ZoomLayer2.stack(20L, land, 2);
        // The river copy gets 6 zooms for EXPECTED worlds and 4 for others.
        rivers = ZoomLayer2.stack(30L, rivers, type == DimensionType.EXPECTED ? 6 : 4);
        rivers = new NeighborLabelFilter(40L, rivers);
        rivers = new SmoothLayer(41L, rivers);
        for (int i = 0; i < 4; ++i) {
            biomes = new ZoomLayer2(50L + i, biomes);
            if (i == 0) {
                // The extra zoom comes after the first of the four zooms only.
                biomes = new ZoomLayer(60L, biomes);
            }
        }
        biomes = new SmoothLayer(61L, biomes);
        Layer mixed = new PairedSampler(62L, biomes, rivers);
        Layer blocks = new VoronoiZoomLayer(63L, mixed);
        blocks.advance(seed);
        return new Layer[] {mixed, blocks};
    }

    public Biome getBiome(BlockPos2 pos) {
        return this.biomeCache.getBlockOrDefault(pos.getX(), pos.getZ(), Biome.ByteValues);
    }

    /** The biomes the terrain is generated with (four blocks a cell). */
    public Biome[] getGenerationBiomes(Biome[] biomes, int x, int z, int width, int height) {
        return fromLayer(this.cellLayer, biomes, x, z, width, height);
    }

    private static Biome[] fromLayer(Layer layer, Biome[] biomes, int x, int z, int width, int height) {
        // A caller's array that is long enough is reused; entries past width * height are left as
        // they were.
        if (biomes == null || biomes.length < width * height) {
            biomes = new Biome[width * height];
        }
        int[] ids = layer.getInts(x, z, width, height);
        for (int i = 0; i < width * height; ++i) {
            // Ids with no biome become Biome.DEFAULT.
            biomes[i] = Biome.getOrDefault(ids[i], Biome.DEFAULT);
        }
        return biomes;
    }

    /** The rainfall of each column of the area. */
    public float[] getFloatValues(float[] values, int x, int z, int width, int height) {
        if (values == null || values.length < width * height) {
            values = new float[width * height];
        }
        // Always read past the cache.
        Biome[] biomes = this.getBiomesWithCache(null, x, z, width, height, false);
        for (int i = 0; i < width * height; ++i) {
            // Rainfall above 1 is capped at 1.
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
        // Only one whole aligned chunk comes from the cache: x = 32 qualifies, x = 33 does not;
        // negative multiples of 16 such as -16 qualify too.
        if (cached && width == 16 && height == 16 && (x & 15) == 0 && (z & 15) == 0) {
            System.arraycopy(this.biomeCache.getBlocks(x, z), 0, biomes, 0, 256);
            return biomes;
        }
        return fromLayer(this.blockLayer, biomes, x, z, width, height);
    }

    /** A random column within the range whose biome is in the list, or null. */
    public BlockPos2 findBiomePosition(int x, int z, int range, List biomes, Random random) {
        // A square of side 2r + 1 centred on x, z; a range of 0 looks at one column.
        int size = range * 2 + 1;
        Biome[] area = this.getBiomesWithCache(null, x - range, z - range, size, size, false);
        BlockPos2 found = null;
        int matches = 0;
        for (int i = 0; i < size * size; ++i) {
            // Each match replaces the pick with chance 1/(matches + 1), e.g. 1/3 for the third, so
            // every matching column is equally likely in the end.
            if (biomes.contains(area[i]) && (found == null || random.nextInt(matches + 1) == 0)) {
                // Column is i % size and row is i / size: with range 2 (size 5), i = 7 gives x +
                // 0, z - 1.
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
