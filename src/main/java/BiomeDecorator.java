import java.util.Random;

/**
 * A biome's population: ore blobs in the stone, discs of sand and clay on the beds of water, then the
 * features on the surface as many times a chunk as its counts say (a count below zero places none).
 * The blocks run from origin + 8 to origin + 24, so they reach into the neighbours at +x and +z.
 */
public class BiomeDecorator {
    /** Trees of the biome's pick ({@link Biome#getRandomSurface}; tall-crowned spruces in {@link Biome#TYPE_15}). */
    public int treesPerChunk;
    /** Bushes of log and leaves; below zero: by the biome's rainfall (six where wet, one where drier). */
    public int bushesPerChunk = -1;
    /** Grass: short ({@link ScatterSpawnRule}) and tall ({@link ClusterFeature2}). */
    public int grassPerChunk = 2;
    /** Yellow flowers ({@link ScatterFeature2}) where they can stay. */
    public int flowersPerChunk;
    /** Plant columns beside water. */
    public int reedCount;
    /** Short columns of cactus. */
    public int cactusCount;
    /** Small mushrooms: no mushroom plant is registered yet, so none are placed. */
    public int mushroomsPerChunk;
    /** Huge mushrooms ({@link FeatureEntry} of the red mushroom block) on dirt, grass or mycelium. */
    public int bigMushroomsPerChunk;
    /** The marsh's counts ({@link Biome#settings}): no file says what they count, and nothing reads them. */
    public int minDepth, maxDepth, minCount, maxCount, frequency, minGroup, maxGroup, flags, extra, weight;

    public void decorate(World2 world, Random random, Biome biome, BlockPos2 origin) {
        // Each row is block, blob size, blobs per chunk, and the exclusive top of the y range;
        // iron, for example, is 20 blobs of 9 at y 0 to 63.
        Object[][] ores = {{Blocks.DIRT, 33, 10, 256}, {Blocks.GRAVEL, 33, 8, 256}, {Blocks.COAL_ORE, 17, 20, 128},
                {Blocks.IRON_ORE, 9, 20, 64}, {Blocks.GOLD_ORE, 9, 2, 32}, {Blocks.REDSTONE_ORE, 8, 8, 16},
                {Blocks.DIAMOND_ORE, 8, 1, 16}, {Blocks.LAPIS_ORE, 7, 1, 32}};
        for (Object[] ore : ores) {
            AbstractSpawnRule vein = new BlobFeature(((BlockState2) ore[0]).getDefaultState(), (Integer) ore[1],
                    TypeMatcher2.of(Blocks.STONE));
            // Ore spots take x and z from 0 to 15 with no +8, so unlike the surface features they
            // stay in the origin's own column.
            for (int i = 0; i < (Integer) ore[2]; ++i) {
                vein.tryPlace(world, random, origin.offset(random.nextInt(16), random.nextInt((Integer) ore[3]),
                        random.nextInt(16)));
            }
        }
        // The waterBed flag sinks each sand disc, and the clay one below it, to the bottom of any
        // water over the spot.
        this.place(new StructureSpawner(Blocks.sand, 7), 3, world, random, origin, true);
        this.place(new StructureSpawner(Blocks.clay, 4), 1, world, random, origin, true);
        // One spruce generator is built per call and shared by every tree of Biome.TYPE_15.
        AbstractCropBlock megaTree = new ConicalTreeGenerator(false, true);
        for (int i = 0; i < this.treesPerChunk; ++i) {
            AbstractCropBlock tree = biome == Biome.TYPE_15 ? megaTree : biome.getSurfaceBuilder(random);
            // The +8 centres the 16 by 16 area on the corner shared with the +x and +z neighbours.
            BlockPos2 pos = world.getTopY(origin.offset(random.nextInt(16) + 8, 0, random.nextInt(16) + 8));
            // postProcess runs only for a tree that was placed.
            if (tree.tryPlace(world, random, pos)) {
                tree.postProcess(world, random, pos);
            }
        }
        // With a negative count, rainfall of 0.8 or more gives 6 bushes, 0.4 or more gives 1, and
        // less gives none.
        int bushes = this.bushesPerChunk >= 0 ? this.bushesPerChunk
                : biome.rainfall >= 0.8F ? 6 : biome.rainfall >= 0.4F ? 1 : 0;
        this.place(new SpreadGenerator(Blocks.LOG.getDefaultState(), Blocks.leaves.getDefaultState()), bushes, world,
                random, origin, false);
        this.place(new ScatterSpawnRule(), this.grassPerChunk, world, random, origin, false);
        this.place(new ClusterFeature2(ClusterBlock.Variant.GRASS), this.grassPerChunk, world, random, origin, false);
        this.place(new ScatterFeature2(Blocks.FLOWER), this.flowersPerChunk, world, random, origin, false);
        this.place(new ScatterFeature(), this.reedCount, world, random, origin, false);
        this.place(new ClusterFeature(), this.cactusCount, world, random, origin, false);
        this.place(new FeatureEntry(Blocks.redMushroom), this.bigMushroomsPerChunk, world, random, origin, false);
    }

    /** The feature at count spots of the column: on its surface, or on the bed of its water. */
    private void place(AbstractSpawnRule feature, int count, World2 world, Random random, BlockPos2 origin,
            boolean waterBed) {
        for (int i = 0; i < count; ++i) {
            BlockPos2 pos = world.getTopY(origin.offset(random.nextInt(16) + 8, 0, random.nextInt(16) + 8));
            // It stops at y 0 even under water, so the loop always ends.
            while (waterBed && pos.getY() > 0 && world.getBlockState(pos.down()).getStorage() == Blocks.WATER) {
                pos = pos.down();
            }
            feature.tryPlace(world, random, pos);
        }
    }
}
