/**
 * Every registered item under the names callers use (a few names are blocks); several names can
 * hold the same item. Read from the registries, so {@link Bootstrap#initialize()} must have run first.
 */
public final class Blocks2 {

    /**
     * Fields are set in the order written, each through get, so the first name that is not
     * registered throws IllegalStateException out of the static initialiser; Java wraps that in
     * ExceptionInInitializerError, and every later use of Blocks2 in the same run fails with
     * NoClassDefFoundError.
     */
    public static final BlockType2 AIR = get("air");
    /** The head (skull) item, which fits the helmet slot. */
    public static final BlockType2 none = get("skull");
    public static final BlockType2 BAKED_POTATO = get("baked_potato");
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
    public static final BlockType2 LEAD = get("lead");
    public static final BlockType2 MUTTON = get("mutton");
    public static final BlockType2 NETHERBRICK = get("netherbrick");
    public static final BlockType2 PORKCHOP = get("porkchop");
    public static final BlockType2 POTATO = get("potato");
    public static final BlockType2 PRIMARY = get("primary");
    public static final BlockType2 QUARTZ = get("quartz");
    public static final BlockType2 RABBIT = get("rabbit");
    public static final BlockType2 RARE_DROP = get("rare_drop");
    public static final BlockType2 REDSTONE = get("redstone");
    /**
     * ROCK and STONE both read "stone", just as REDSTONE, redstone and thirdTabIcon all read
     * "redstone"; each such group holds whatever BlockType2.getByName returns for that one name,
     * so changing a registry name means changing every field that passes it.
     */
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
    /**
     * The tab icon fields reuse names read elsewhere here: eighthTabIcon and ironAxe read
     * "iron_axe", eleventhTabIcon and stick read "stick", ninthTabIcon and goldenSword read
     * "golden_sword", and fifthTabIcon and lavaBucket read "lava_bucket".
     */
    public static final BlockType2 eighthTabIcon = get("iron_axe");
    public static final BlockType2 eleventhTabIcon = get("stick");
    public static final BlockType2 emptyContainer = get("empty_container");
    public static final BlockType2 enchantBase = get("enchant_base");
    public static final BlockType2 enchantedItem = get("enchanted_item");
    public static final BlockType2 fifthTabIcon = get("lava_bucket");
    /**
     * gem reads "diamond", the same name as DIAMOND.
     */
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
    /**
     * thrownItem and tenthTabIcon both read "potion".
     */
    public static final BlockType2 thrownItem = get("potion");
    public static final BlockType2 topSoil = get("top_soil");
    public static final BlockType2 waterBucket = get("water_bucket");
    public static final BlockType2 stick = get("stick");
    public static final BlockType2 ironAxe = get("iron_axe");
    public static final BlockType2 goldenSword = get("golden_sword");
    /**
     * The last four fields are blocks rather than items and go straight to
     * BlockState2.getBlockFromName, so the not-registered check in get does not cover them.
     * HARVEST_RESULT, MELT_RESULT and CLEAR all name "water"; the ice case in BlocksTest compares
     * melted and harvested ice against the first two.
     */
    public static final BlockState2 HARVEST_RESULT = BlockState2.getBlockFromName("water");
    public static final BlockState2 MELT_RESULT = BlockState2.getBlockFromName("water");
    public static final BlockState2 CLEAR = BlockState2.getBlockFromName("water");
    public static final BlockState2 BEACON = BlockState2.getBlockFromName("beacon");

    /**
     * Private, so the class only holds constants and is never instantiated.
     */
    private Blocks2() {
    }

    /**
     * Looks one name up in the item registry and turns a null result into an IllegalStateException
     * that carries the name, so a missing registration stops class loading with the key that
     * failed instead of leaving a null field behind.
     */
    private static BlockType2 get(String name) {
        BlockType2 item = BlockType2.getByName(name);
        if (item == null) {
            throw new IllegalStateException("Item not registered (run Bootstrap.initialize first): " + name);
        }
        return item;
    }
}
