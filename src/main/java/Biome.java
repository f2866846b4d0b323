import java.util.ArrayList;
import java.util.List;

/**
 * A biome: its id in the table of 256, its name, climate (temperature, rainfall) and the colours its
 * grass, foliage and water take. The biomes the game knows are created here, in id order.
 */
public class Biome {

    /** Every biome by id; free ids hold null. */
    private static final Biome[] biomeList = new Biome[256];

    public static final Biome ocean = new Biome(0).setBiomeName("Ocean").setClimate(0.5F, 0.5F);
    public static final Biome plains = new Biome(1).setBiomeName("Plains").setClimate(0.8F, 0.4F);
    public static final Biome desert = new Biome(2).setBiomeName("Desert").setClimate(2.0F, 0.0F);
    public static final Biome extremeHills = new Biome(3).setBiomeName("Extreme Hills").setClimate(0.2F, 0.3F);
    public static final Biome forest = new Biome(4).setBiomeName("Forest").setClimate(0.7F, 0.8F);
    public static final Biome taiga = new Biome(5).setBiomeName("Taiga").setClimate(0.25F, 0.8F);
    public static final Biome swampland = new Biome(6).setBiomeName("Swampland").setClimate(0.8F, 0.9F)
            .setWaterColor(14745518);
    public static final Biome river = new Biome(7).setBiomeName("River").setClimate(0.5F, 0.5F);
    public static final Biome frozenRiver = new Biome(11).setBiomeName("FrozenRiver").setClimate(0.0F, 0.5F);
    public static final Biome icePlains = new Biome(12).setBiomeName("Ice Plains").setClimate(0.0F, 0.5F);
    public static final Biome mushroomIsland = new Biome(14).setBiomeName("MushroomIsland").setClimate(0.9F, 1.0F);
    public static final Biome mushroomIslandShore = new Biome(15).setBiomeName("MushroomIslandShore")
            .setClimate(0.9F, 1.0F);
    public static final Biome beach = new Biome(16).setBiomeName("Beach").setClimate(0.8F, 0.4F);
    public static final Biome extremeHillsEdge = new Biome(20).setBiomeName("Extreme Hills Edge")
            .setClimate(0.2F, 0.3F);
    public static final Biome jungle = new Biome(21).setBiomeName("Jungle").setClimate(0.95F, 0.9F);
    public static final Biome jungleHills = new Biome(22).setBiomeName("JungleHills").setClimate(0.95F, 0.9F);
    public static final Biome jungleEdge = new Biome(23).setBiomeName("JungleEdge").setClimate(0.95F, 0.8F);
    public static final Biome deepOcean = new Biome(24).setBiomeName("Deep Ocean").setClimate(0.5F, 0.5F);
    public static final Biome stoneBeach = new Biome(25).setBiomeName("Stone Beach").setClimate(0.2F, 0.3F);
    public static final Biome coldBeach = new Biome(26).setBiomeName("Cold Beach").setClimate(0.05F, 0.3F);
    public static final Biome extremeHillsPlus = new Biome(34).setBiomeName("Extreme Hills+").setClimate(0.2F, 0.3F);
    public static final Biome mesa = new Biome(37).setBiomeName("Mesa").setClimate(2.0F, 0.0F);
    public static final Biome mesaPlateauF = new Biome(38).setBiomeName("Mesa Plateau F").setClimate(2.0F, 0.0F);

    /** The biome used where an id names none. */
    public static final Biome DEFAULT = ocean;
    public static final Biome FALLBACK = ocean;
    public static final Biome DEEP_OCEAN = deepOcean;

    public final int id;
    public String biomeName;
    public float temperature = 0.5F;
    public float rainfall = 0.5F;
    public int waterColor = 16777215;
    /** The surface block and the blocks under it; set by the biomes that generate terrain. */
    public DataContainer topBlock;
    public DataContainer fillerBlock;
    /** The creatures that spawn in the biome. */
    protected final java.util.List spawnEntries = new java.util.ArrayList();

    public final List<BiomeEntry> monsterSpawns = new ArrayList<>();
    public final List<BiomeEntry> creatureSpawns = new ArrayList<>();
    public final List<BiomeEntry> waterCreatureSpawns = new ArrayList<>();
    public final List<BiomeEntry> caveCreatureSpawns = new ArrayList<>();

    public Biome(int id) {
        if (biomeList[id] != null) {
            throw new IllegalStateException("Biome id taken: " + id);
        }
        this.id = id;
        biomeList[id] = this;
        this.monsterSpawns.add(new BiomeEntry(MobEntity2.class, 100, 4, 4));
        this.monsterSpawns.add(new BiomeEntry(Mob4.class, 100, 4, 4));
        this.monsterSpawns.add(new BiomeEntry(Player3.class, 100, 4, 4));
        this.creatureSpawns.add(new BiomeEntry(PigEntity.class, 10, 4, 4));
    }

    /** The mobs that spawn here of each kind (hostile, animals, in water, in caves). */
    public List<BiomeEntry> getSpawnList(boolean hostile) {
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

    public Biome setWaterColor(int color) {
        this.waterColor = color;
        return this;
    }

    public boolean isSnowy() {
        return this.temperature < 0.15F;
    }

    /** Grass colour from the climate: warm and wet is greener, cold and dry is browner. */
    public int getGrassColorAtPos(BlockPos2 pos) {
        return climateColor(0x91BD59, 0xBFB755);
    }

    public int getFoliageColorAtPos(BlockPos2 pos) {
        return climateColor(0x77AB2F, 0xAEA42A);
    }

    public int getPrimaryColor(BlockPos2 pos) {
        return this.getGrassColorAtPos(pos);
    }

    public int getSecondaryColor(BlockPos2 pos) {
        return this.getFoliageColorAtPos(pos);
    }

    private int climateColor(int wet, int dry) {
        double t = Math.max(0.0, Math.min(1.0, this.temperature));
        double r = Math.max(0.0, Math.min(1.0, this.rainfall)) * t;
        int red = (int) (((dry >> 16) & 255) * (1 - r) + ((wet >> 16) & 255) * r);
        int green = (int) (((dry >> 8) & 255) * (1 - r) + ((wet >> 8) & 255) * r);
        int blue = (int) ((dry & 255) * (1 - r) + (wet & 255) * r);
        return red << 16 | green << 8 | blue;
    }

    @Override
    public String toString() {
        return this.biomeName + "(" + this.id + ")";
    }
}
