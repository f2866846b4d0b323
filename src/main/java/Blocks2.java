/**
 * Every registered item under the names callers use (a few names are blocks); several names can
 * hold the same item. Read from the registries, so {@link Bootstrap#initialize()} must have run first.
 */
public final class Blocks2 {

    public static final BlockType2 AIR = get("air");
    public static final BlockType2 BAKED_POTATO = get("baked_potato");
    public static final BlockType2 BEACON = get("beacon");
    public static final BlockType2 BEEF = get("beef");
    public static final BlockType2 BLOCK = get("block");
    public static final BlockType2 BRICK = get("brick");
    public static final BlockType2 CHICKEN = get("chicken");
    public static final BlockType2 CLAY_BALL = get("clay_ball");
    public static final BlockType2 COAL = get("coal");
    public static final BlockType2 COOKED_BEEF = get("cooked_beef");
    public static final BlockType2 COOKED_CHICKEN = get("cooked_chicken");
    public static final BlockType2 COOKED_FISH = get("cooked_fish");
    public static final BlockType2 COOKED_MUTTON = get("cooked_mutton");
    public static final BlockType2 COOKED_PORKCHOP = get("cooked_porkchop");
    public static final BlockType2 COOKED_RABBIT = get("cooked_rabbit");
    public static final BlockType2 COUNTER_ITEM = get("counter_item");
    public static final BlockType2 CROP = get("crop");
    public static final BlockType2 DEFAULT = get("default");
    public static final BlockType2 DEFAULT_BLOCK = get("default_block");
    public static final BlockType2 DIAMOND = get("diamond");
    public static final BlockType2 DYE = get("dye");
    public static final BlockType2 EMERALD = get("emerald");
    public static final BlockType2 FISH = get("fish");
    public static final BlockType2 GOLD_INGOT = get("gold_ingot");
    public static final BlockType2 IRON_INGOT = get("iron_ingot");
    public static final BlockType2 MUTTON = get("mutton");
    public static final BlockType2 NETHERBRICK = get("netherbrick");
    public static final BlockType2 PORKCHOP = get("porkchop");
    public static final BlockType2 POTATO = get("potato");
    public static final BlockType2 PRIMARY = get("primary");
    public static final BlockType2 QUARTZ = get("quartz");
    public static final BlockType2 RABBIT = get("rabbit");
    public static final BlockType2 RARE_DROP = get("rare_drop");
    public static final BlockType2 REDSTONE = get("redstone");
    public static final BlockType2 ROCK = get("stone");
    public static final BlockType2 SECONDARY = get("secondary");
    public static final BlockType2 SIGN = get("sign");
    public static final BlockType2 STONE = get("stone");
    public static final BlockType2 TYPE_A = get("type_a");
    public static final BlockType2 TYPE_B = get("type_b");
    public static final BlockType2 acceptedItem = get("accepted_item");
    public static final BlockType2 blockFour = get("block_four");
    public static final BlockType2 blockItem = get("block_item");
    public static final BlockType2 blockOne = get("block_one");
    public static final BlockType2 blockThree = get("block_three");
    public static final BlockType2 blockTwo = get("block_two");
    public static final BlockType2 bowl = get("bowl");
    public static final BlockType2 bread = get("bread");
    public static final BlockType2 bucket = get("bucket");
    public static final BlockType2 cake = get("cake");
    public static final BlockType2 currency = get("currency");
    public static final BlockType2 eighthTabIcon = get("iron_axe");
    public static final BlockType2 eleventhTabIcon = get("stick");
    public static final BlockType2 emptyContainer = get("empty_container");
    public static final BlockType2 enchantBase = get("enchant_base");
    public static final BlockType2 enchantedItem = get("enchanted_item");
    public static final BlockType2 fifthTabIcon = get("lava_bucket");
    public static final BlockType2 gem = get("diamond");
    public static final BlockType2 goldenApple = get("golden_apple");
    public static final BlockType2 highXpOreDrop = get("high_xp_ore_drop");
    public static final BlockType2 lavaBucket = get("lava_bucket");
    public static final BlockType2 lowXpOreDrop = get("low_xp_ore_drop");
    public static final BlockType2 marker = get("marker");
    public static final BlockType2 midXpOreDrop = get("mid_xp_ore_drop");
    public static final BlockType2 multiDropOreDrop = get("multi_drop_ore_drop");
    public static final BlockType2 ninthTabIcon = get("golden_sword");
    public static final BlockType2 otherHighXpOreDrop = get("other_high_xp_ore_drop");
    public static final BlockType2 primaryItem = get("primary_item");
    public static final BlockType2 redstone = get("redstone");
    public static final BlockType2 replacementItem = get("replacement_item");
    public static final BlockType2 restrictedBlock = get("restricted_block");
    public static final BlockType2 secondaryItem = get("secondary_item");
    public static final BlockType2 seventhTabIcon = get("apple");
    public static final BlockType2 sixthTabIcon = get("compass");
    public static final BlockType2 soil = get("soil");
    public static final BlockType2 tenthTabIcon = get("potion");
    public static final BlockType2 terminator = get("terminator");
    public static final BlockType2 thirdTabIcon = get("redstone");
    public static final BlockType2 thrownItem = get("thrown_item");
    public static final BlockType2 topSoil = get("top_soil");
    public static final BlockType2 waterBucket = get("water_bucket");
    public static final BlockState2 HARVEST_RESULT = BlockState2.getBlockFromName("water");
    public static final BlockState2 MELT_RESULT = BlockState2.getBlockFromName("water");
    public static final BlockState2 CLEAR = BlockState2.getBlockFromName("air");

    private Blocks2() {
    }

    private static BlockType2 get(String name) {
        BlockType2 item = BlockType2.getByName(name);
        if (item == null) {
            throw new IllegalStateException("Item not registered (run Bootstrap.initialize first): " + name);
        }
        return item;
    }

    /** Registers the item of every block but air, then every item these fields name that is not a block's. */
    static void registerAll() {
        int id = 0;
        for (Object entry : BlockState2.REGISTRY) {
            BlockState2 block = (BlockState2) entry;
            id = Math.max(id, BlockState2.getIdFromBlock(block) + 1);
            if (block != Blocks.air) {
                BlockType2.registerBlock(block, new BaseHandler(block));
            }
        }
        id = Math.max(id, 256);
        if (BlockType2.getByName("air") == null) {
            BlockType2.register(id++, "air", new BlockType2());
        }
        if (BlockType2.getByName("baked_potato") == null) {
            BlockType2.register(id++, "baked_potato", new BlockType2());
        }
        if (BlockType2.getByName("beacon") == null) {
            BlockType2.register(id++, "beacon", new BlockType2());
        }
        if (BlockType2.getByName("beef") == null) {
            BlockType2.register(id++, "beef", new BlockType2());
        }
        if (BlockType2.getByName("block") == null) {
            BlockType2.register(id++, "block", new BlockType2());
        }
        if (BlockType2.getByName("brick") == null) {
            BlockType2.register(id++, "brick", new BlockType2());
        }
        if (BlockType2.getByName("chicken") == null) {
            BlockType2.register(id++, "chicken", new BlockType2());
        }
        if (BlockType2.getByName("clay_ball") == null) {
            BlockType2.register(id++, "clay_ball", new BlockType2());
        }
        if (BlockType2.getByName("coal") == null) {
            BlockType2.register(id++, "coal", new BlockType2());
        }
        if (BlockType2.getByName("cooked_beef") == null) {
            BlockType2.register(id++, "cooked_beef", new BlockType2());
        }
        if (BlockType2.getByName("cooked_chicken") == null) {
            BlockType2.register(id++, "cooked_chicken", new BlockType2());
        }
        if (BlockType2.getByName("cooked_fish") == null) {
            BlockType2.register(id++, "cooked_fish", new BlockType2());
        }
        if (BlockType2.getByName("cooked_mutton") == null) {
            BlockType2.register(id++, "cooked_mutton", new BlockType2());
        }
        if (BlockType2.getByName("cooked_porkchop") == null) {
            BlockType2.register(id++, "cooked_porkchop", new BlockType2());
        }
        if (BlockType2.getByName("cooked_rabbit") == null) {
            BlockType2.register(id++, "cooked_rabbit", new BlockType2());
        }
        if (BlockType2.getByName("counter_item") == null) {
            BlockType2.register(id++, "counter_item", new BlockType2());
        }
        if (BlockType2.getByName("crop") == null) {
            BlockType2.register(id++, "crop", new BlockType2());
        }
        if (BlockType2.getByName("default") == null) {
            BlockType2.register(id++, "default", new BlockType2());
        }
        if (BlockType2.getByName("default_block") == null) {
            BlockType2.register(id++, "default_block", new BlockType2());
        }
        if (BlockType2.getByName("diamond") == null) {
            BlockType2.register(id++, "diamond", new BlockType2());
        }
        if (BlockType2.getByName("dye") == null) {
            BlockType2.register(id++, "dye", new BlockType2());
        }
        if (BlockType2.getByName("emerald") == null) {
            BlockType2.register(id++, "emerald", new BlockType2());
        }
        if (BlockType2.getByName("fish") == null) {
            BlockType2.register(id++, "fish", new BlockType2());
        }
        if (BlockType2.getByName("gold_ingot") == null) {
            BlockType2.register(id++, "gold_ingot", new BlockType2());
        }
        if (BlockType2.getByName("iron_ingot") == null) {
            BlockType2.register(id++, "iron_ingot", new BlockType2());
        }
        if (BlockType2.getByName("mutton") == null) {
            BlockType2.register(id++, "mutton", new BlockType2());
        }
        if (BlockType2.getByName("netherbrick") == null) {
            BlockType2.register(id++, "netherbrick", new BlockType2());
        }
        if (BlockType2.getByName("porkchop") == null) {
            BlockType2.register(id++, "porkchop", new BlockType2());
        }
        if (BlockType2.getByName("potato") == null) {
            BlockType2.register(id++, "potato", new BlockType2());
        }
        if (BlockType2.getByName("primary") == null) {
            BlockType2.register(id++, "primary", new BlockType2());
        }
        if (BlockType2.getByName("quartz") == null) {
            BlockType2.register(id++, "quartz", new BlockType2());
        }
        if (BlockType2.getByName("rabbit") == null) {
            BlockType2.register(id++, "rabbit", new BlockType2());
        }
        if (BlockType2.getByName("rare_drop") == null) {
            BlockType2.register(id++, "rare_drop", new BlockType2());
        }
        if (BlockType2.getByName("redstone") == null) {
            BlockType2.register(id++, "redstone", new BlockType2());
        }
        if (BlockType2.getByName("stone") == null) {
            BlockType2.register(id++, "stone", new BlockType2());
        }
        if (BlockType2.getByName("secondary") == null) {
            BlockType2.register(id++, "secondary", new BlockType2());
        }
        if (BlockType2.getByName("sign") == null) {
            BlockType2.register(id++, "sign", new BlockType2());
        }
        if (BlockType2.getByName("type_a") == null) {
            BlockType2.register(id++, "type_a", new BlockType2());
        }
        if (BlockType2.getByName("type_b") == null) {
            BlockType2.register(id++, "type_b", new BlockType2());
        }
        if (BlockType2.getByName("accepted_item") == null) {
            BlockType2.register(id++, "accepted_item", new BlockType2());
        }
        if (BlockType2.getByName("block_four") == null) {
            BlockType2.register(id++, "block_four", new BlockType2());
        }
        if (BlockType2.getByName("block_item") == null) {
            BlockType2.register(id++, "block_item", new BlockType2());
        }
        if (BlockType2.getByName("block_one") == null) {
            BlockType2.register(id++, "block_one", new BlockType2());
        }
        if (BlockType2.getByName("block_three") == null) {
            BlockType2.register(id++, "block_three", new BlockType2());
        }
        if (BlockType2.getByName("block_two") == null) {
            BlockType2.register(id++, "block_two", new BlockType2());
        }
        if (BlockType2.getByName("bowl") == null) {
            BlockType2.register(id++, "bowl", new BlockType2());
        }
        if (BlockType2.getByName("bread") == null) {
            BlockType2.register(id++, "bread", new BlockType2());
        }
        if (BlockType2.getByName("bucket") == null) {
            BlockType2.register(id++, "bucket", new BlockType2());
        }
        if (BlockType2.getByName("cake") == null) {
            BlockType2.register(id++, "cake", new BlockType2());
        }
        if (BlockType2.getByName("currency") == null) {
            BlockType2.register(id++, "currency", new BlockType2());
        }
        if (BlockType2.getByName("iron_axe") == null) {
            BlockType2.register(id++, "iron_axe", new BlockType2());
        }
        if (BlockType2.getByName("stick") == null) {
            BlockType2.register(id++, "stick", new BlockType2());
        }
        if (BlockType2.getByName("empty_container") == null) {
            BlockType2.register(id++, "empty_container", new BlockType2());
        }
        if (BlockType2.getByName("enchant_base") == null) {
            BlockType2.register(id++, "enchant_base", new BlockType2());
        }
        if (BlockType2.getByName("enchanted_item") == null) {
            BlockType2.register(id++, "enchanted_item", new BlockType2());
        }
        if (BlockType2.getByName("lava_bucket") == null) {
            BlockType2.register(id++, "lava_bucket", new BlockType2());
        }
        if (BlockType2.getByName("golden_apple") == null) {
            BlockType2.register(id++, "golden_apple", new BlockType2());
        }
        if (BlockType2.getByName("high_xp_ore_drop") == null) {
            BlockType2.register(id++, "high_xp_ore_drop", new BlockType2());
        }
        if (BlockType2.getByName("low_xp_ore_drop") == null) {
            BlockType2.register(id++, "low_xp_ore_drop", new BlockType2());
        }
        if (BlockType2.getByName("marker") == null) {
            BlockType2.register(id++, "marker", new BlockType2());
        }
        if (BlockType2.getByName("mid_xp_ore_drop") == null) {
            BlockType2.register(id++, "mid_xp_ore_drop", new BlockType2());
        }
        if (BlockType2.getByName("multi_drop_ore_drop") == null) {
            BlockType2.register(id++, "multi_drop_ore_drop", new BlockType2());
        }
        if (BlockType2.getByName("golden_sword") == null) {
            BlockType2.register(id++, "golden_sword", new BlockType2());
        }
        if (BlockType2.getByName("other_high_xp_ore_drop") == null) {
            BlockType2.register(id++, "other_high_xp_ore_drop", new BlockType2());
        }
        if (BlockType2.getByName("primary_item") == null) {
            BlockType2.register(id++, "primary_item", new BlockType2());
        }
        if (BlockType2.getByName("replacement_item") == null) {
            BlockType2.register(id++, "replacement_item", new BlockType2());
        }
        if (BlockType2.getByName("restricted_block") == null) {
            BlockType2.register(id++, "restricted_block", new BlockType2());
        }
        if (BlockType2.getByName("secondary_item") == null) {
            BlockType2.register(id++, "secondary_item", new BlockType2());
        }
        if (BlockType2.getByName("apple") == null) {
            BlockType2.register(id++, "apple", new BlockType2());
        }
        if (BlockType2.getByName("compass") == null) {
            BlockType2.register(id++, "compass", new BlockType2());
        }
        if (BlockType2.getByName("soil") == null) {
            BlockType2.register(id++, "soil", new BlockType2());
        }
        if (BlockType2.getByName("potion") == null) {
            BlockType2.register(id++, "potion", new BlockType2());
        }
        if (BlockType2.getByName("terminator") == null) {
            BlockType2.register(id++, "terminator", new BlockType2());
        }
        if (BlockType2.getByName("thrown_item") == null) {
            BlockType2.register(id++, "thrown_item", new BlockType2());
        }
        if (BlockType2.getByName("top_soil") == null) {
            BlockType2.register(id++, "top_soil", new BlockType2());
        }
        if (BlockType2.getByName("water_bucket") == null) {
            BlockType2.register(id++, "water_bucket", new BlockType2());
        }
    }
}
