import java.util.ArrayList;
import java.util.List;

/**
 * A biome: its id in the table of 256, its name, climate (temperature, rainfall) and the colours its
 * grass, foliage and water take. The biomes the game knows are created here, in id order.
 */
public class Biome {

    /** Every biome by id; free ids hold null. */
    private static final Biome[] biomeList = new Biome[256];

    /*
     * Ids: 0 is the ocean the land layers leave, 1-4 stay free (the land layers' climates before
     * TerrainLayer picks biomes), the rest count up in the alphabetical order of their field names.
     * Climates are a few plain steps (frozen 0, cold 0.3, temperate 0.6, warm 0.9, hot 1.5; dry 0,
     * moist 0.5, wet 0.8 to 1).
     */
    public static final Biome ocean = new Biome(0).setBiomeName("Ocean").setHeight(-1.2F, 0.1F);
    public static final Biome beach = new GameSession(5).setBiomeName("Beach").setHeight(0.0F, 0.05F);
    public static final Biome ByteValues = new Biome(6).setBiomeName("Byte Values").setHeight(0.1F, 0.1F);
    public static final Biome coldBeach = new Biome(7).setBiomeName("Cold Beach").setClimate(0.0F, 0.5F).setHeight(0.0F, 0.05F);
    public static final Biome deepOcean = new Biome(8).setBiomeName("Deep Ocean").setHeight(-1.6F, 0.1F);
    public static final Biome desert = new TreeDecorator(9).setBiomeName("Desert").setClimate(1.5F, 0.0F).setHeight(0.1F, 0.1F);
    public static final Biome extremeHills = new Biome(10).setBiomeName("Extreme Hills").setClimate(0.3F, 0.5F).setHeight(1.2F, 0.6F);
    public static final Biome extremeHillsEdge = new Biome(11).setBiomeName("Extreme Hills Edge").setClimate(0.3F, 0.5F)
            .setHeight(0.8F, 0.4F);
    /**
     * Takes its climate and shape from extremeHills, so extremeHills must be built first.
     */
    public static final Biome extremeHillsPlus = new HillVariant(12, extremeHills).setBiomeName("Extreme Hills Plus");
    public static final Biome forest = new DenseForestBiome(13).setBiomeName("Forest").setClimate(0.6F, 0.8F);
    public static final Biome frozenRiver = new Biome(14).setBiomeName("Frozen River").setClimate(0.0F, 0.5F).setHeight(-0.6F, 0.0F);
    public static final Biome icePlains = new Biome(15).setBiomeName("Ice Plains").setClimate(0.0F, 0.5F).setHeight(0.1F, 0.1F);
    public static final Biome jungle = new JungleBiome(16).setBiomeName("Jungle").setClimate(0.9F, 1.0F);
    public static final Biome jungleEdge = new JungleBiome(17).setBiomeName("Jungle Edge").setClimate(0.9F, 0.8F);
    public static final Biome jungleHills = new JungleBiome(18).setBiomeName("Jungle Hills").setClimate(0.9F, 1.0F).setHeight(0.5F, 0.4F);
    public static final Biome mesa = new SpecialBlock(19).setBiomeName("Mesa").setClimate(1.5F, 0.0F);
    public static final Biome mesaPlateauF = new SpecialBlock(20).setBiomeName("Mesa Plateau F").setClimate(1.5F, 0.0F).setHeight(1.4F, 0.05F);
    public static final Biome mushroomIsland = new ConfigDefaults(21).setBiomeName("Mushroom Island").setClimate(0.9F, 1.0F).setHeight(0.3F, 0.3F);
    public static final Biome mushroomIslandShore = new Biome(22).setBiomeName("Mushroom Island Shore")
            .setClimate(0.9F, 1.0F).setHeight(0.0F, 0.05F);
    public static final Biome river = new Biome(23).setBiomeName("River").setHeight(-0.6F, 0.0F);
    public static final Biome stoneBeach = new Biome(24).setBiomeName("Stone Beach").setClimate(0.3F, 0.5F).setHeight(0.2F, 0.6F);
    public static final Biome swampland = new MarshBiome(25).setBiomeName("Swampland").setClimate(0.6F, 1.0F)
            .setHeight(-0.1F, 0.1F);
    public static final Biome taiga = new Biome(26).setBiomeName("Taiga").setClimate(0.3F, 0.8F).setTreesPerChunk(1);
    public static final Biome TYPE_4 = new Biome(27).setBiomeName("Type 4").setClimate(1.0F, 0.2F).setHeight(0.1F, 0.1F);
    public static final Biome TYPE_5 = new Biome(28).setBiomeName("Type 5").setClimate(0.6F, 0.8F);
    public static final Biome TYPE_6 = new Biome(29).setBiomeName("Type 6").setClimate(0.6F, 0.5F);
    public static final Biome TYPE_10 = new Biome(30).setBiomeName("Type 10").setClimate(0.0F, 0.5F).setTreesPerChunk(1);
    public static final Biome TYPE_12 = new SpecialBlock(31).setBiomeName("Type 12").setClimate(1.5F, 0.0F).setHeight(1.4F, 0.05F);
    public static final Biome TYPE_15 = new Biome(32).setBiomeName("Type 15").setClimate(0.3F, 0.8F).setTreesPerChunk(2);
    /** The rare form of {@link #ByteValues} that {@link PaddedSourceFilter} mixes in (its id + 128). */
    public static final Biome BYTE_VALUES_VARIANT = new VariantBiome(ByteValues.id + 128, ByteValues);

    /** The names the biome layers give the biomes they pick by climate (TerrainLayer). */
    public static final Biome TYPE_1 = desert;
    /**
     * These names are the same objects, so == matches under either name. Static fields are set in
     * textual order: an alias moved above its target would hold null.
     */
    public static final Biome TYPE_2 = forest;
    public static final Biome TYPE_3 = extremeHills;
    public static final Biome TYPE_7 = swampland;
    public static final Biome TYPE_8 = taiga;
    public static final Biome TYPE_9 = icePlains;
    public static final Biome TYPE_11 = mushroomIsland;
    public static final Biome TYPE_13 = mesaPlateauF;
    public static final Biome TYPE_14 = jungle;
    /** The river the river layers mark. */
    public static final Biome Sentinels = river;
    /** The names the edge layer (FilterLayer) gives the biomes that get an edge where they meet others. */
    public static final Biome TOLERANT_CORE = extremeHills;
    public static final Biome TOLERANT_EDGE = extremeHillsEdge;
    public static final Biome STRICT_CORE = mesaPlateauF;
    public static final Biome STRICT_CORE_VARIANT = TYPE_12;
    public static final Biome STRICT_EDGE = mesa;
    public static final Biome ISOLATED_CORE = TYPE_15;
    public static final Biome ISOLATED_EDGE = taiga;
    public static final Biome BUFFERED_CENTER = desert;
    public static final Biome OPPOSING_NEIGHBOR = icePlains;
    public static final Biome CENTER_BUFFER = extremeHillsPlus;
    public static final Biome MIXING_CENTER = swampland;
    public static final Biome CLASHING_NEIGHBOR = TYPE_10;
    public static final Biome CLASH_BUFFER = ByteValues;
    public static final Biome ADJOINING_NEIGHBOR = jungle;
    public static final Biome ADJOINING_BUFFER = jungleEdge;

    /** The biome used where an id names none. */
    public static final Biome DEFAULT = ocean;
    /**
     * All three names hold the ocean object.
     */
    public static final Biome FALLBACK = ocean;
    public static final Biome DEEP_OCEAN = deepOcean;

    public final int id;
    public String biomeName;
    public float temperature = 0.6F;
    public float rainfall = 0.5F;
    /**
     * 0xFFFFFF, every channel full.
     */
    public int waterColor = 16777215;
    /** The surface block and the blocks under it; set by the biomes that generate terrain. */
    public DataContainer topBlock;
    public DataContainer fillerBlock;
    /** The ground's base height and its variation (-2 to 2 and 0 to 1, 0 at the sea level). */
    public float minHeight = 0.1F;
    public float heightVariation = 0.25F;
    /** Set by the forest's hill variant; no file says what it bounds, and nothing reads it. */
    public float maxHeight;
    public final List<BiomeEntry> monsterSpawns = new ArrayList<>();
    public final List<BiomeEntry> creatureSpawns = new ArrayList<>();
    public final List<BiomeEntry> waterCreatureSpawns = new ArrayList<>();
    public final List<BiomeEntry> caveCreatureSpawns = new ArrayList<>();
    /** The creatures that spawn in the biome, under the names the biome subclasses use. */
    protected final java.util.List spawnEntries = this.creatureSpawns;
    /**
     * The same list as creatureSpawns; adding through any name adds to all.
     */
    protected final java.util.List cache = this.spawnEntries;
    /** The hostile, animal and water lists under the names the mushroom island uses. */
    protected final List<BiomeEntry> firstEntries = this.monsterSpawns;
    protected final List<BiomeEntry> secondEntries = this.creatureSpawns;
    protected final List<BiomeEntry> thirdEntries = this.waterCreatureSpawns;
    /** How many of each feature the biome's population places. */
    public final BiomeDecorator decorator = new BiomeDecorator();
    /** The decorator under the name the marsh sets its counts through. */
    protected final BiomeDecorator settings = this.decorator;
    /** The trees the decorator grows ({@link #getRandomSurface}): spruces unless a biome picks others. */
    protected final AbstractCropBlock defaultSurface = new ConicalTreeGenerator(false, false);
    /**
     * The same generator object as defaultSurface.
     */
    protected final AbstractCropBlock surfaceBuilder = this.defaultSurface;
    /** The two-block-high plants a biome places by its own decoration. */
    protected final TallPlantFeature treeFeature = new TallPlantFeature();
    /** Blotches of the marsh's grass colour and surface water. */
    protected static final SimplexNoise noiseGenerator = new SimplexNoise(new java.util.Random(0L));

    public Biome(int id) {
        // A taken id throws; since biomes are built in static fields, a duplicate fails class
        // initialization. Ids outside 0-255 throw an index error.
        if (biomeList[id] != null) {
            throw new IllegalStateException("Biome id taken: " + id);
        }
        this.id = id;
        // The table holds the biome before subclass constructors finish.
        biomeList[id] = this;
        // Every biome starts with these entries: weight 10, groups of 2 to 4.
        this.monsterSpawns.add(new BiomeEntry(MobEntity2.class, 10, 2, 4));
        this.monsterSpawns.add(new BiomeEntry(Mob4.class, 10, 2, 4));
        this.monsterSpawns.add(new BiomeEntry(Player3.class, 10, 2, 4));
        this.creatureSpawns.add(new BiomeEntry(PigEntity.class, 10, 2, 4));
        this.waterCreatureSpawns.add(new BiomeEntry(JitterBody.class, 10, 2, 4));
    }

    /** The mobs that spawn here of each kind (hostile, animals, in water, in caves). */
    public List<BiomeEntry> getSpawnList(boolean hostile) {
        // Only the hostile and animal lists are returned here; the water and cave lists are not.
        return hostile ? this.monsterSpawns : this.creatureSpawns;
    }

    /** A kind of mob that spawns in a biome: its class, how often (weight) and in groups of how many. */
    public static class BiomeEntry {
        public final Class<? extends Mob> entityClass;
        public final int weight;
        public final int minGroupCount;
        public final int maxGroupCount;

        public BiomeEntry(Class<? extends Mob> entityClass, int weight, int minGroupCount, int maxGroupCount) {
            this.entityClass = entityClass;
            this.weight = weight;
            this.minGroupCount = minGroupCount;
            this.maxGroupCount = maxGroupCount;
        }
    }

    /** The biome with the id, or null when the id names none or is outside 0-255. */
    public static Biome getBiome(int id) {
        return getOrDefault(id, null);
    }

    public static Biome fromId(int id) {
        return getBiome(id);
    }

    public static Biome getOrDefault(int id, Biome fallback) {
        // Out-of-range ids give the fallback instead of an exception.
        if (id < 0 || id >= biomeList.length) {
            return fallback;
        }
        Biome biome = biomeList[id];
        return biome == null ? fallback : biome;
    }

    public Biome setBiomeName(String name) {
        this.biomeName = name;
        return this;
    }

    public Biome setClimate(float temperature, float rainfall) {
        this.temperature = temperature;
        this.rainfall = rainfall;
        return this;
    }

    public Biome setHeight(float root, float variation) {
        this.minHeight = root;
        this.heightVariation = variation;
        return this;
    }

    /** The surface block: the one set, else (set now) sand on deserts and beaches, clay on mesas, grass elsewhere. */
    public DataContainer getTopBlock() {
        if (this.topBlock == null) {
            // Computed on first call and kept; a block set before that call is used as is.
            this.topBlock = this.defaultTopBlock();
        }
        return this.topBlock;
    }

    private DataContainer defaultTopBlock() {
        if (this == desert || this == beach || this == coldBeach) {
            return Blocks.SAND.getDefaultState();
        }
        if (this == stoneBeach) {
            return Blocks.STONE.getDefaultState();
        }
        // Covers every SpecialBlock biome: mesa, mesaPlateauF and TYPE_12.
        if (this instanceof SpecialBlock) {
            return Blocks.HARDENED_CLAY.getDefaultState();
        }
        if (this == mushroomIsland || this == mushroomIslandShore) {
            return Blocks.MYCELIUM.getDefaultState();
        }
        return Blocks.grass.getDefaultState();
    }

    /** The blocks under the surface: the one set, else (set now) sand under sand, the top block on stone and clay, dirt. */
    public DataContainer getFillerBlock() {
        if (this.fillerBlock == null) {
            this.fillerBlock = this.defaultFillerBlock();
        }
        return this.fillerBlock;
    }

    private DataContainer defaultFillerBlock() {
        DataContainer top = this.getTopBlock();
        // Sand, stone and clay tops fill with themselves; grass and mycelium get dirt.
        if (top.getStorage() == Blocks.SAND || top.getStorage() == Blocks.STONE
                || top.getStorage() == Blocks.HARDENED_CLAY) {
            return top;
        }
        return Blocks.dirt.getDefaultState();
    }

    public Biome setTreesPerChunk(int count) {
        this.decorator.treesPerChunk = count;
        return this;
    }

    public boolean isSnowy() {
        // Only the biomes at temperature 0.0 fall below this: coldBeach, frozenRiver, icePlains
        // and TYPE_10.
        return this.temperature < 0.15F;
    }

    /** Grass colour from the climate: warm and wet is greener, cold and dry is browner. */
    public int getGrassColorAtPos(BlockPos2 pos) {
        return this.getWaterColorAt(pos);
    }

    /** The grass colour under the name the marsh overrides (the water's tint is {@link #waterColor}). */
    public int getWaterColorAt(BlockPos2 pos) {
        // The same colour at every position; only climate matters.
        return climateColor(0x50B040, 0xC0B060);
    }

    public int getFoliageColorAtPos(BlockPos2 pos) {
        return this.getFoliageColorAt(pos);
    }

    public int getFoliageColorAt(BlockPos2 pos) {
        return climateColor(0x30A030, 0xA0A030);
    }

    /** The flower kind the biome picks for a spot; no placer asks for one yet. */
    public EntityRef getPrecipitationAt(java.util.Random random, BlockPos2 pos) {
        return EntityRef.NONE;
    }

    /** The tree the decorator grows at one spot; the marsh spells the picker {@link #getSurfaceBuilder}. */
    public AbstractCropBlock getRandomSurface(java.util.Random random) {
        return this.defaultSurface;
    }

    public AbstractCropBlock getSurfaceBuilder(java.util.Random random) {
        return this.getRandomSurface(random);
    }

    /** A rarer hilly form of this biome under the id; no layer places one yet. */
    public Biome createHillVariant(int id) {
        return new VariantBiome(id, this);
    }

    public int getPrimaryColor(BlockPos2 pos) {
        return this.getGrassColorAtPos(pos);
    }

    public int getSecondaryColor(BlockPos2 pos) {
        return this.getFoliageColorAtPos(pos);
    }

    private int climateColor(int wet, int dry) {
        // Clamped to 0-1, so desert's 1.5 counts as 1.
        double t = Math.max(0.0, Math.min(1.0, this.temperature));
        // Rainfall weighted by warmth: forest (0.6, 0.8) gives 0.48; red is 0xC0 * 0.52 + 0x50 *
        // 0.48 = 138. Rainfall 0 gives the dry colour.
        double r = Math.max(0.0, Math.min(1.0, this.rainfall)) * t;
        int red = (int) (((dry >> 16) & 255) * (1 - r) + ((wet >> 16) & 255) * r);
        int green = (int) (((dry >> 8) & 255) * (1 - r) + ((wet >> 8) & 255) * r);
        int blue = (int) ((dry & 255) * (1 - r) + (wet & 255) * r);
        // Each channel is a blend of two bytes, so it stays within 0-255 and needs no mask.
        return red << 16 | green << 8 | blue;
    }

    /** The kind of biome: biomes of one class count as one biome to the layers. */
    public Class<? extends Biome> getBiomeClass() {
        // The three JungleBiome biomes (jungle, jungleEdge, jungleHills) count as one.
        return this.getClass();
    }

    /** The climate group whose biomes may touch without an edge between them. */
    public CellGroup cellGroup() {
        return this.getType();
    }

    public CellGroup getType() {
        if (this == ocean || this == deepOcean) {
            return CellGroup.OCEAN;
        }
        if (this == river || this == frozenRiver || this == beach || this == coldBeach || this == stoneBeach) {
            return CellGroup.DEFAULT;
        }
        // Below 0.2 is cold, below 1.0 medium, else warm: jungle at 0.9 is medium, TYPE_4 at 1.0
        // warm.
        return this.temperature < 0.2F ? CellGroup.COLD : this.temperature < 1.0F ? CellGroup.MEDIUM : CellGroup.WARM;
    }

    /** Adds the biome's features to the column at the origin; the same as {@link #populate}. */
    public void decorate(World2 world, java.util.Random random, BlockPos2 origin) {
        this.populate(world, random, origin);
    }

    /** The biome's features as its decorator's counts give them ({@link BiomeDecorator#decorate}). */
    public void populate(World2 world, java.util.Random random, BlockPos2 origin) {
        this.decorator.decorate(world, random, this, origin);
    }

    /**
     * The column's surface in the chunk being filled (x, z are block coordinates; the noise, about -3 to 3,
     * thickens or thins the ground cover): bedrock in the lowest one to five blocks, and from the top down
     * the first stone under air or water becomes the top block (the filler under water where the top is
     * grass) over a few filler blocks.
     */
    public void generateTile(World2 world, java.util.Random random, ChunkAccess chunk, int x, int z, double noise) {
        this.generateTerrain(world, random, chunk, x, z, noise);
    }

    /** The hook the variant biomes override; the default surface is {@link #fillTerrain}. */
    public void generateTerrain(World2 world, java.util.Random random, ChunkAccess chunk, int x, int z, double noise) {
        this.buildSurface(world, random, chunk, x, z, noise);
    }

    /** The hook the marsh overrides (water and lily pads first); the default surface is {@link #fillTerrain}. */
    public void buildSurface(World2 world, java.util.Random random, ChunkAccess chunk, int x, int z, double noise) {
        this.fillTerrain(world, random, chunk, x, z, noise);
    }

    public void buildSurfaceDefault(World2 world, java.util.Random random, ChunkAccess chunk, int x, int z, double noise) {
        this.fillTerrain(world, random, chunk, x, z, noise);
    }

    public void fillTerrain(World2 world, java.util.Random random, ChunkAccess chunk, int x, int z, double noise) {
        // Truncated: noise 0 gives 3, noise -3 gives 2, noise 3 gives 4.
        int thickness = (int) (noise / 3.0 + 3.0 + random.nextDouble() * 0.25);
        int left = -1;
        for (int y = 255; y >= 0; --y) {
            // A new roll for every y, top down: y 0 is always bedrock, y 4 one time in five.
            // Changing the order of random calls changes terrain for the same seed.
            if (y <= random.nextInt(5)) {
                chunk.setBlock(x & 15, y, z & 15, Blocks.BEDROCK.getDefaultState());
                continue;
            }
            BlockState2 block = chunk.getContainer(x & 15, y, z & 15).getStorage();
            if (block != Blocks.STONE) {
                // Anything but stone ends the cover, so the next stone below (a cave floor) gets
                // its own top block.
                left = -1;
            } else if (left == -1) {
                // A thickness of zero leaves bare stone: no top, no filler.
                left = Math.max(thickness, 0);
                boolean underWater = chunk.getContainer(x & 15, y + 1, z & 15).getStorage() == Blocks.WATER;
                if (left > 0) {
                    // Grass under water is swapped for the filler block.
                    chunk.setBlock(x & 15, y, z & 15, underWater && this.getTopBlock().getStorage() == Blocks.grass
                            ? this.getFillerBlock() : this.getTopBlock());
                }
            } else if (left > 0) {
                // Counts down the filler: thickness 3 gives the top block over three filler
                // blocks.
                --left;
                chunk.setBlock(x & 15, y, z & 15, this.getFillerBlock());
            }
        }
    }

    /** Climate groups; DEFAULT joins every group. */
    public enum CellGroup {
        DEFAULT, OCEAN, COLD, MEDIUM, WARM
    }

    @Override
    public String toString() {
        return this.biomeName + "(" + this.id + ")";
    }
}
