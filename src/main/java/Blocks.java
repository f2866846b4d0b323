/**
 * Every registered block under the names callers use; several names can hold the same block.
 * The fields are read from the block registry, so {@link Bootstrap#initialize()} must have run first.
 */
public final class Blocks {

    /**
     * Fields initialize in the order written when the class is first touched. If any get call
     * throws, initialization fails and every later use of Blocks raises NoClassDefFoundError, not
     * just uses of the field that failed.
     */
    public static final BlockState2 AIR = get("air");
    public static final BlockState2 ALWAYS_TARGET_BLOCK = get("always_target_block");
    public static final BlockState2 BARRIER = get("barrier");
    public static final BlockState2 BASE_BLOCK = get("sand");
    public static final BlockState2 BEDROCK = get("bedrock");
    public static final BlockState2 BLOCK_A = get("grass");
    public static final BlockState2 BLOCK_B = get("dirt");
    public static final BlockState2 BLOCK_C = get("block_c");
    /** What a plant leaves where it dropped for want of ground. */
    public static final BlockState2 BLOCK_D = get("air");
    public static final BlockState2 BLOCK_E = get("block_e");
    public static final BlockState2 CACTUS = get("cactus");
    public static final BlockState2 CHEST = get("chest");
    public static final BlockState2 CLAY = get("clay");
    public static final BlockState2 CLUSTER = get("cluster");
    public static final BlockState2 COAL_ORE = get("coal_ore");
    public static final BlockState2 COBBLESTONE = get("cobblestone");
    public static final BlockState2 COMMAND_BLOCK = get("command_block");
    public static final BlockState2 COMPARATOR = get("unpowered_comparator");
    public static final BlockState2 CROPS = get("wheat");
    public static final BlockState2 CRYSTAL = get("crystal");
    public static final BlockState2 DEFAULT_BLOCK = get("default_block");
    public static final BlockState2 DIAMOND_ORE = get("diamond_ore");
    public static final BlockState2 DIRT = get("dirt");
    public static final BlockState2 EMERALD_ORE = get("emerald_ore");
    public static final BlockState2 FILLER = get("filler");
    public static final BlockState2 FLOWING_WATER = get("flowing_water");
    public static final BlockState2 FLOWING_LAVA = get("flowing_lava");
    /** What lava flowing down onto water sets into. */
    public static final BlockState2 COOLED_ROCK = get("stone");
    /** Blocks that liquids do not flow into. */
    public static final BlockState2 FLOW_BARRIER = get("standing_sign");
    public static final BlockState2 FLOW_GUARD = get("wall_sign");
    public static final BlockState2 FLOW_SHIELD = get("ladder");
    public static final BlockState2 FRAME = get("frame");
    public static final BlockState2 GLASS = get("glass");
    public static final BlockState2 GOLD_ORE = get("gold_ore");
    public static final BlockState2 GRASS = get("grass");
    /**
     * GRASS, GRASS_BLOCK, BLOCK_A, surfaceBlock and grass all look up the same grass name.
     */
    public static final BlockState2 GRASS_BLOCK = get("grass");
    public static final BlockState2 GRAVEL = get("gravel");
    /**
     * The cast requires the block registered as yellow_flower to be a Block. Otherwise a
     * ClassCastException aborts initialization of the whole class.
     */
    public static final Block FLOWER = (Block) get("yellow_flower");
    public static final BlockState2 GROUND = get("dirt");
    public static final BlockState2 HARDENED_CLAY = get("hardened_clay");
    public static final BlockState2 HOPPER = get("hopper");
    public static final BlockState2 HOST_BLOCK = get("host_block");
    public static final BlockState2 IRON_ORE = get("iron_ore");
    public static final BlockState2 LAPIS_ORE = get("lapis_ore");
    public static final BlockState2 LAVA = get("lava");
    public static final BlockState2 LAYERED = get("layered");
    public static final BlockState2 LILY_PAD = get("waterlily");
    public static final BlockState2 LEAVES = get("leaves");
    public static final BlockState2 LOG = get("log");
    public static final BlockState2 LOG2 = get("log2");
    public static final BlockState2 MYCELIUM = get("mycelium");
    public static final BlockState2 NETHERRACK = get("netherrack");
    public static final BlockState2 PAINT = get("paint");
    public static final BlockState2 PISTON_EXTENSION = get("piston_extension");
    public static final BlockState2 PISTON_HEAD = get("piston_head");
    public static final BlockState2 PLANT = get("plant");
    /**
     * The lit lamp. Its unlit counterpart is UNPOWERED_BLOCK, which is a separate registry entry.
     */
    public static final BlockState2 POWERED_BLOCK = get("lit_redstone_lamp");
    public static final BlockState2 QUARTZ_ORE = get("quartz_ore");
    public static final BlockState2 REDSTONE_ORE = get("redstone_ore");
    public static final BlockState2 RED_SANDSTONE = get("red_sandstone");
    public static final BlockState2 REDSTONE_BLOCK = get("redstone_block");
    /**
     * REPEATER is the unpowered state. The powered one is a separate registry entry held in
     * POWERED_REPEATER.
     */
    public static final BlockState2 REPEATER = get("unpowered_repeater");
    public static final BlockState2 POWERED_REPEATER = get("powered_repeater");
    public static final BlockState2 SAND = get("sand");
    public static final BlockState2 SANDSTONE = get("sandstone");
    public static final BlockState2 SOIL = get("farmland");
    public static final BlockState2 SOLID = get("solid");
    public static final BlockState2 SPAWNER = get("mob_spawner");
    public static final BlockState2 SPONGE = get("sponge");
    public static final BlockState2 SPREADING_PLANT = get("waterlily");
    public static final BlockState2 STAINED_CLAY = get("stained_hardened_clay");
    public static final BlockState2 STONE = get("stone");
    public static final BlockState2 STONEBRICK = get("stonebrick");
    public static final BlockState2 THORN = get("thorn");
    public static final BlockState2 THORN_FEATURE = get("thorn_feature");
    public static final BlockState2 TRAIL_BLOCK = get("trail_block");
    public static final BlockState2 TYPED_CHEST = get("trapped_chest");
    public static final BlockState2 UNPOWERED_BLOCK = get("redstone_lamp");
    public static final BlockState2 VINE = get("vine");
    public static final BlockState2 WATER = get("water");
    public static final BlockState2 WATER_FEATURE = get("water_feature");
    public static final BlockState2 acceptedBlock = get("accepted_block");
    public static final BlockState2 acceptedBlockAlt = get("accepted_block_alt");
    public static final BlockState2 activatorRail = get("activator_rail");
    /**
     * AIR, air, airBlock, empty and BLOCK_D all look up air, so changing that registration changes
     * all five.
     */
    public static final BlockState2 air = get("air");
    public static final BlockState2 airBlock = get("air");
    /**
     * baseBlock and BASE_BLOCK both look up sand, the same name as SAND and sand.
     */
    public static final BlockState2 baseBlock = get("sand");
    public static final BlockState2 bookshelf = get("bookshelf");
    public static final BlockState2 chest = get("chest");
    public static final BlockState2 clay = get("clay");
    public static final BlockState2 columnBlock = get("cactus");
    public static final BlockState2 craftingTable = get("crafting_table");
    public static final BlockState2 detectorRail = get("detector_rail");
    public static final BlockState2 dirt = get("dirt");
    public static final BlockState2 lava = get("lava");
    public static final BlockState2 doorBlock = get("wooden_door");
    public static final BlockState2 droppedBlock = get("cobblestone");
    public static final BlockState2 empty = get("air");
    public static final BlockState2 enchantingTable = get("enchanting_table");
    public static final BlockState2 fallThroughBlock = get("fall_through_block");
    public static final BlockState2 farmland = get("farmland");
    /**
     * fillerBlock looks up dirt, while FILLER looks up its own filler name. The two are not
     * interchangeable.
     */
    public static final BlockState2 fillerBlock = get("dirt");
    public static final BlockState2 fire = get("fire");
    public static final BlockState2 firstTabIcon = get("brick_block");
    public static final BlockState2 flowingWater = get("flowing_water");
    public static final BlockState2 fourthTabIcon = get("golden_rail");
    public static final BlockState2 furnace = get("furnace");
    public static final BlockState2 glowstone = get("glowstone");
    public static final BlockState2 grass = get("grass");
    public static final BlockState2 gravel = get("gravel");
    public static final BlockState2 headBlock = get("skull");
    public static final BlockState2 highXpOre = get("diamond_ore");
    public static final BlockState2 ironTrapdoor = get("iron_trapdoor");
    public static final BlockState2 ladder = get("ladder");
    public static final BlockState2 leaves = get("leaves");
    public static final BlockState2 litPumpkin = get("lit_pumpkin");
    public static final BlockState2 litRedstoneOre = get("lit_redstone_ore");
    public static final BlockState2 log = get("log");
    public static final BlockState2 log2 = get("log2");
    public static final BlockState2 lowXpOre = get("coal_ore");
    public static final BlockState2 melonBlock = get("melon_block");
    public static final BlockState2 midXpOre = get("quartz_ore");
    public static final BlockState2 multiDropOre = get("lapis_ore");
    public static final BlockState2 mycelium = get("mycelium");
    public static final BlockState2 netherrack = get("netherrack");
    /**
     * The block registered as double_plant must be a TallPlantBlock, or initialization fails here.
     * secondTabIcon looks up the same name without a cast.
     */
    public static final TallPlantBlock ore = (TallPlantBlock) get("double_plant");
    public static final BlockState2 otherHighXpOre = get("emerald_ore");
    public static final BlockState2 peakBlock = get("stone");
    public static final BlockState2 planks = get("planks");
    public static final BlockState2 poweredRail = get("golden_rail");
    public static final BlockState2 pumpkin = get("pumpkin");
    public static final BlockState2 rail = get("rail");
    public static final BlockState2 redMushroom = get("red_mushroom_block");
    public static final BlockState2 redstoneOre = get("redstone_ore");
    public static final BlockState2 rock = get("stone");
    public static final BlockState2 sand = get("sand");
    public static final BlockState2 scatterBlock = get("scatter_block");
    public static final BlockState2 seamlessBlock = get("seamless_block");
    public static final BlockState2 seamlessVariant = get("seamless_variant");
    public static final BlockState2 secondTabIcon = get("double_plant");
    public static final BlockState2 shadow = get("shadow");
    public static final BlockState2 skull = get("skull");
    public static final BlockState2 snow = get("snow");
    public static final BlockState2 snowLayer = get("snow_layer");
    public static final BlockState2 soulSand = get("soul_sand");
    public static final BlockState2 standingSign = get("standing_sign");
    public static final BlockState2 stone = get("stone");
    public static final BlockState2 supportBlock = get("support_block");
    public static final BlockState2 surfaceBlock = get("grass");
    public static final BlockState2 surfaceLayer = get("surface_layer");
    public static final BlockState2 sustainBlock = get("sustain_block");
    public static final BlockState2 tnt = get("tnt");
    public static final BlockState2 topLayerBlock = get("mycelium");
    public static final BlockState2 trapdoor = get("trapdoor");
    public static final BlockState2 twelfthTabIcon = get("chest");
    public static final BlockState2 wallSign = get("wall_sign");
    public static final BlockState2 water = get("water");
    public static final BlockState2 workbench = get("crafting_table");

    /**
     * Holds only static constants and is never instantiated.
     */
    private Blocks() {
    }

    /** The redstone wire, which the diodes read their input from; null, as no wire is registered yet. */
    public static final BlockState2 REDSTONE_WIRE = BlockState2.getBlockFromName("redstone_wire");

    /**
     * Looks a name up in the block registry and never returns null. An unknown name throws
     * instead, so every field filled through it is non-null.
     */
    private static BlockState2 get(String name) {
        BlockState2 block = BlockState2.getBlockFromName(name);
        if (block == null) {
            // The message carries the name because the failure surfaces only as an error in the
            // static initializer, which does not say which field was being set.
            throw new IllegalStateException("Block not registered (run Bootstrap.initialize first): " + name);
        }
        return block;
    }
}
