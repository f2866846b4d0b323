import java.util.Random;

/**
 * The default world's chunk generator. The ground's density comes from octave noise on a grid of
 * four by eight by four blocks, leaning towards the heights of the biomes around (their base height
 * and variation), eased between the grid points; solid ground is stone, the rest below the sea
 * level of 63 water. Each column then gets its biome's surface ({@link Biome#generateTile}), the
 * caves of {@link TunnelCarver} and {@link CaveCarver} and the ravines of {@link CaveCarver2}. Population
 * adds the biome's features ({@link Biome#decorate}, as its {@link BiomeDecorator} counts them).
 */
public class ClearWeatherRenderer extends GeneratorBase {

    private static final int SEA_LEVEL = 63;

    private final long seed;
    private final Random random;
    private final OctaveNoiseGenerator lowNoise;
    private final OctaveNoiseGenerator highNoise;
    private final OctaveNoiseGenerator mainNoise;
    private final OctaveNoiseGenerator surfaceNoise;
    private final TunnelCarver caves = new TunnelCarver();
    private final CaveCarver caves2 = new CaveCarver();
    private final CaveCarver2 ravines = new CaveCarver2();
    private final CloudRenderer ownBiomes;
    private double[] low;
    private double[] high;
    private double[] main;
    private double[] depth = new double[256];

    public ClearWeatherRenderer(World2 world, long seed, boolean mapFeatures, String options) {
        super(world);
        this.seed = seed;
        // One Random feeds all four noise generators in this order, so reordering them changes
        // every world's terrain.
        this.random = new Random(seed);
        this.lowNoise = new OctaveNoiseGenerator(this.random, 16);
        this.highNoise = new OctaveNoiseGenerator(this.random, 16);
        this.mainNoise = new OctaveNoiseGenerator(this.random, 8);
        this.surfaceNoise = new OctaveNoiseGenerator(this.random, 4);
        for (int id = 0; id < 256; ++id) {
            Biome biome = Biome.getBiome(id);
            if (biome != null) {
                // the carvers read the biomes' top blocks directly
                biome.getFillerBlock();
            }
        }
        // Builds its own biome source only when the provider gives none.
        this.ownBiomes = world.provider != null && world.provider.getBiomeSource() != null ? null
                : new CloudRenderer(seed, DimensionType.CLEAR, options == null ? "" : options);
    }

    private CloudRenderer biomes() {
        return this.ownBiomes != null ? this.ownBiomes : this.world.provider.getBiomeSource();
    }

    @Override
    public BlockState getBlockAt(int x, int z) {
        // Reseeded from the chunk coordinates, so a chunk's surface comes out the same whatever
        // order chunks are made in.
        this.random.setSeed(x * 341873128712L + z * 132897987541L);
        ChunkAccess blocks = new ChunkAccess();
        // Terrain first, then surface, then carvers. The caves and ravines cut through the surface
        // blocks, and copying happens last.
        this.fillTerrain(x, z, blocks);
        Biome[] columns = this.biomes().getBiomesWithCache(null, x * 16, z * 16, 16, 16, false);
        this.fillSurface(x, z, blocks, columns);
        this.caves.populateRegion(this, this.world, x, z, blocks);
        this.caves2.populateRegion(this, this.world, x, z, blocks);
        this.ravines.populateRegion(this, this.world, x, z, blocks);
        BlockState chunk = new BlockState(this.world, x, z);
        blocks.copyTo(chunk);
        return this.finish(chunk);
    }

    /** Stone where the density is above zero, water in the air below the sea level. */
    private void fillTerrain(int x, int z, ChunkAccess blocks) {
        // Biomes at quarter resolution: 10 by 10 cells starting two cells before the chunk, so
        // every grid point has two cells on each side.
        Biome[] cells = this.biomes().getGenerationBiomes(null, x * 4 - 2, z * 4 - 2, 10, 10);
        // Noise is sampled on 5 by 33 by 5 points: the corners of 4-block columns and 33 layers of
        // 8 blocks, spanning 256.
        this.low = this.lowNoise.generateNoise(this.low, x * 4, 0, z * 4, 5, 33, 5, 684.412, 684.412, 684.412);
        this.high = this.highNoise.generateNoise(this.high, x * 4, 0, z * 4, 5, 33, 5, 684.412, 684.412, 684.412);
        this.main = this.mainNoise.generateNoise(this.main, x * 4, 0, z * 4, 5, 33, 5, 8.555, 4.278, 8.555);
        // Indexed (i * 5 + k) * 33 + j, the same layout as the noise arrays.
        double[] density = new double[5 * 5 * 33];
        for (int i = 0; i < 5; ++i) {
            for (int k = 0; k < 5; ++k) {
                double root = 0.0;
                double variation = 0.0;
                double weights = 0.0;
                for (int di = -2; di <= 2; ++di) {
                    for (int dk = -2; dk <= 2; ++dk) {
                        Biome near = cells[i + di + 2 + (k + dk + 2) * 10];
                        // The weight falls with distance, and 0.2 keeps the centre finite. At the
                        // centre with minHeight 0 the weight is 10 / sqrt(0.2) / 2, about 11.18.
                        double weight = 10.0 / Math.sqrt(di * di + dk * dk + 0.2) / (near.minHeight + 2.0F);
                        root += near.minHeight * weight;
                        variation += near.heightVariation * weight;
                        weights += weight;
                    }
                }
                // Measured in 8-block layers. minHeight 0 gives 8.5 layers, or 68 blocks, and each
                // unit adds 4.25 layers, or 34 blocks.
                double height = 8.5 + root / weights * 4.25;
                // Variation 0 gives a spread of 1; more variation widens it.
                double spread = 1.0 + variation / weights * 12.0;
                for (int j = 0; j < 33; ++j) {
                    int n = (i * 5 + k) * 33 + j;
                    // Main noise clamped to 0 to 1 decides how far to blend from low toward high.
                    double mix = Math.max(0.0, Math.min(1.0, (this.main[n] / 10.0 + 1.0) / 2.0));
                    double noise = this.low[n] / 512.0 + (this.high[n] - this.low[n]) / 512.0 * mix;
                    // Density falls by 12 / spread per layer above the height, so a wider spread
                    // gives gentler slopes.
                    double value = noise - (j - height) * 12.0 / spread;
                    // Layers 30 to 32 are pulled toward -10; layer 32 is exactly -10, which keeps
                    // the top of the world open.
                    if (j > 29) {
                        double top = (j - 29) / 3.0;
                        value = value * (1.0 - top) - 10.0 * top;
                    }
                    density[n] = value;
                }
            }
        }
        DataContainer stone = Blocks.STONE.getDefaultState();
        DataContainer water = Blocks.WATER.getDefaultState();
        for (int bx = 0; bx < 16; ++bx) {
            for (int bz = 0; bz < 16; ++bz) {
                for (int by = 0; by < 256; ++by) {
                    // Each block lies between eight grid points: fx and fz step in quarters, fy in
                    // eighths.
                    double fx = (bx & 3) / 4.0;
                    double fz = (bz & 3) / 4.0;
                    double fy = (by & 7) / 8.0;
                    int i = bx >> 2;
                    int k = bz >> 2;
                    int j = by >> 3;
                    double value = 0.0;
                    // Bit 0 of c picks the x corner, bit 1 the z corner and bit 2 the y layer.
                    for (int c = 0; c < 8; ++c) {
                        int ci = i + (c & 1);
                        int ck = k + (c >> 1 & 1);
                        int cj = j + (c >> 2);
                        value += density[(ci * 5 + ck) * 33 + cj] * ((c & 1) == 0 ? 1 - fx : fx)
                                * ((c >> 1 & 1) == 0 ? 1 - fz : fz) * ((c >> 2) == 0 ? 1 - fy : fy);
                    }
                    // Density above zero is stone. Otherwise blocks up to y 62 become water and
                    // the rest stay air.
                    if (value > 0.0) {
                        blocks.setBlock(bx, by, bz, stone);
                    } else if (by < SEA_LEVEL) {
                        blocks.setBlock(bx, by, bz, water);
                    }
                }
            }
        }
    }

    /** Each column gets its biome's surface ({@link Biome#generateTile}). */
    private void fillSurface(int x, int z, ChunkAccess blocks, Biome[] columns) {
        // One depth value per column, indexed bx * 16 + bz, while the biome array is indexed bx +
        // bz * 16.
        this.depth = this.surfaceNoise.generateNoise(this.depth, x * 16, 0, z * 16, 16, 1, 16, 0.0625, 1.0, 0.0625);
        for (int bx = 0; bx < 16; ++bx) {
            for (int bz = 0; bz < 16; ++bz) {
                columns[bx + bz * 16].generateTile(this.world, this.random, blocks, x * 16 + bx, z * 16 + bz,
                        this.depth[bx * 16 + bz]);
            }
        }
    }

    /** The biome's features around the middle of the column and its neighbours at +x, +z. */
    @Override
    public void transferTo(WorldAccess target, int x, int z) {
        BlockPos2 origin = new BlockPos2(x * 16, 0, z * 16);
        // The biome is taken at the block 16 further along x and z from the chunk's origin.
        Biome biome = this.world.getBiome(origin.offset(16, 0, 16));
        // Reseeded from the world seed alone, so a and b are the same for every chunk.
        this.random.setSeed(this.seed);
        // Dividing by 2 and then multiplying by 2 clears the low bit, and +1 makes the number odd.
        long a = this.random.nextLong() / 2L * 2L + 1L;
        long b = this.random.nextLong() / 2L * 2L + 1L;
        // Each chunk's decoration random depends only on its coordinates and the seed, not on
        // generation order.
        this.random.setSeed(x * a + z * b ^ this.seed);
        biome.decorate(this.world, this.random, origin);
    }
}
