import java.util.List;

/**
 * An item type: registered under an id and a name, with its stack size, durability, creative tab
 * and the hooks the game calls when a stack of it is used. The item of a block is a
 * {@link BlockItem}; {@link #fromBlock} finds it.
 *
 * <p>Hooks spelled in more than one way call the next spelling, so an override of any is reached.
 */
public class BlockType2 {

    /** Every item by name and id. */
    public static final IndexedBiMap REGISTRY = new IndexedBiMap();

    /** The item of each block that has one. */
    private static final java.util.Map<BlockState2, BlockType2> BLOCK_ITEMS = new java.util.IdentityHashMap<>();

    /** The random the items' effects draw from. */
    protected static final java.util.Random random = new java.util.Random();

    /**
     * Stacks hold up to 64 unless setMaxStackSize changes it.
     */
    protected int maxStackSize = 64;
    /**
     * Zero, the default, means the item takes no damage (see isDamageable).
     */
    private int maxDamage;
    private boolean hasSubtypes;
    private boolean full3D;
    private CreativeTabs tab;
    private String translationKey;
    /**
     * Null means nothing is left behind; hasContainerItem tests exactly this.
     */
    private BlockType2 containerItem;

    /**
     * Names must be unique: a taken name throws before anything is stored. A translation key set
     * before registering is kept, else the name becomes the key.
     */
    public static void register(int id, String name, BlockType2 item) {
        ResourceLocation key = new ResourceLocation(name);
        if (REGISTRY.get(key) != null) {
            throw new IllegalStateException("Item name taken: " + name);
        }
        REGISTRY.putAt(id, key, item);
        if (item.translationKey == null) {
            item.translationKey = name;
        }
        // Only a BlockItem is recorded as its block's item here; a later BlockItem for the same
        // block replaces the entry.
        if (item instanceof BlockItem) {
            BLOCK_ITEMS.put(((BlockItem) item).getBlock(), item);
        }
    }

    /** Registers the item of a block under the block's id and name. */
    public static void registerBlock(BlockState2 block, BlockType2 item) {
        register(BlockState2.getIdFromBlock(block), String.valueOf(BlockState2.REGISTRY.getKeyOf(block)), item);
        // register has already recorded a BlockItem; putIfAbsent keeps that entry and records any
        // other item kind for the block.
        BLOCK_ITEMS.putIfAbsent(block, item);
    }

    public static int getIdFromItem(BlockType2 item) {
        // A null item has id 0.
        return item == null ? 0 : REGISTRY.indexOf(item);
    }

    /**
     * getId, indexOf, getItemId, getIdFor and getTypeId are all spellings of getIdFromItem and
     * share its null rule.
     */
    public static int getId(BlockType2 item) {
        return getIdFromItem(item);
    }

    public static int indexOf(BlockType2 item) {
        return getIdFromItem(item);
    }

    public static int getItemId(BlockType2 item) {
        return getIdFromItem(item);
    }

    public static int getIdFor(BlockType2 item) {
        return getIdFromItem(item);
    }

    public static int getTypeId(BlockType2 item) {
        return getIdFromItem(item);
    }

    /** The item with the id, or null. */
    public static BlockType2 getItemById(int id) {
        return (BlockType2) REGISTRY.getAt(id);
    }

    public static BlockType2 fromId(int id) {
        return getItemById(id);
    }

    /** The item the registry falls back on: the air item. */
    public static BlockType2 getDefault() {
        return getByName("air");
    }

    /** The item registered under the name, or null. */
    public static BlockType2 getByName(String name) {
        return (BlockType2) REGISTRY.get(new ResourceLocation(name));
    }

    /** The item of a block, or null when the block has none. */
    public static BlockType2 fromBlock(BlockState2 block) {
        // The map compares blocks by identity, so only the registered block instance finds its
        // item.
        return BLOCK_ITEMS.get(block);
    }

    /**
     * getItemFromBlock, resolve and create only look up; create builds no item and gives null for
     * a block without one.
     */
    public static BlockType2 getItemFromBlock(BlockState2 block) {
        return fromBlock(block);
    }

    public static BlockType2 resolve(BlockState2 block) {
        return fromBlock(block);
    }

    public static BlockType2 create(BlockState2 block) {
        return fromBlock(block);
    }

    public BlockType2 setMaxStackSize(int size) {
        this.maxStackSize = size;
        return this;
    }

    public int getItemStackLimit() {
        return this.maxStackSize;
    }

    public BlockType2 setMaxDamage(int damage) {
        this.maxDamage = damage;
        return this;
    }

    public int getMaxDamage() {
        return this.maxDamage;
    }

    public boolean isDamageable() {
        // On an item with subtypes the damage value picks the variant (see getMetadata), so such
        // an item never wears out, even with maxDamage set.
        return this.maxDamage > 0 && !this.hasSubtypes;
    }

    public BlockType2 setHasSubtypes(boolean hasSubtypes) {
        this.hasSubtypes = hasSubtypes;
        return this;
    }

    /** The variant items' spellings of {@link #setMaxDamage} and {@link #setHasSubtypes}. */
    public BlockType2 setPriority(int damage) {
        return this.setMaxDamage(damage);
    }

    public BlockType2 setRequired(boolean hasSubtypes) {
        return this.setHasSubtypes(hasSubtypes);
    }

    public boolean getHasSubtypes() {
        return this.hasSubtypes;
    }

    /** The block metadata that a stack's damage value places. */
    public int getMetadata(int damage) {
        // The chain ends in getRawIndex, which gives 0: unless one spelling is overridden, every
        // damage value places metadata 0.
        return this.getMetaForDamage(damage);
    }

    public int getMetaForDamage(int damage) {
        return this.remapIndex(damage);
    }

    public int remapIndex(int damage) {
        return this.getTickDelay(damage);
    }

    public int getTickDelay(int damage) {
        return this.getRawIndex(damage);
    }

    public int getRawIndex(int damage) {
        return 0;
    }

    /** The block metadata a stack stands for; by default its damage value's. */
    public int remapIndex(ItemStack stack, int index) {
        // Passes the stack's own metadata down the getMetadata chain; index does not enter.
        return this.getMetadata(stack.getMetadata());
    }

    public BlockType2 setFull3D() {
        // isHandheld and isFlipped both read this flag.
        this.full3D = true;
        return this;
    }

    /** Whether the item is drawn turned round in the hand (a rod held by its end). */
    public boolean isRenderedRotated() {
        return false;
    }

    public boolean isHandheld() {
        return this.full3D;
    }

    /** The full-3D flag under the name the held-item layers read. */
    public boolean isFlipped() {
        return this.full3D;
    }

    /** Whether a held one is turned about (none of the items is). */
    public boolean isInverted() {
        return false;
    }

    public BlockType2 setTab(CreativeTabs tab) {
        return this.setCreativeTab(tab);
    }

    public BlockType2 setCreativeTab(CreativeTabs tab) {
        this.tab = tab;
        return this;
    }

    public CreativeTabs getCreativeTab() {
        return this.tab;
    }

    public BlockType2 setUnlocalizedName(String key) {
        this.translationKey = key;
        return this;
    }

    public String getUnlocalizedName() {
        // Registered as "stick" with no key set, this gives "item.stick".
        return "item." + this.translationKey;
    }

    public String getUnlocalizedName(ItemStack stack) {
        // The chain ends in describe, which ignores the stack, so every stack of a plain item
        // shares one name key.
        return this.getStackName(stack);
    }

    /** The name key of a stack; items with variants add the variant's name. Spellings call the next. */
    public String getStackName(ItemStack stack) {
        return this.formatName(stack);
    }

    public String formatName(ItemStack stack) {
        return this.describe(stack);
    }

    public String describe(ItemStack stack) {
        return this.getUnlocalizedName();
    }

    /** The name key of the item without a variant. */
    public String getBaseName() {
        return this.getUnlocalizedName();
    }

    public BlockType2 setContainerItem(BlockType2 item) {
        this.containerItem = item;
        return this;
    }

    /** What is left in the crafting grid after the item is used up (a bucket of milk leaves a bucket). */
    public BlockType2 getContainerItem() {
        return this.containerItem;
    }

    public boolean hasContainerItem() {
        return this.containerItem != null;
    }

    /** The recipes' other spellings of {@link #hasContainerItem()} and {@link #getContainerItem()}. */
    public boolean isEmpty() {
        return this.hasContainerItem();
    }

    public boolean isValid() {
        return this.hasContainerItem();
    }

    public BlockType2 containerItem() {
        return this.getContainerItem();
    }

    /**
     * copy and toItem return the container item, not a copy of this one, and give null when none
     * is set.
     */
    public BlockType2 copy() {
        return this.getContainerItem();
    }

    public BlockType2 toItem() {
        return this.getContainerItem();
    }

    /** Whether two worn stacks of the item can be crafted into one: items that take damage. */
    public boolean isRepairable() {
        return this.isDamageable();
    }

    /** A stack of this item carrying the enchantment at its level (an enchanted book). */
    public ItemStack withEnchantment(IndexedView enchantment) {
        ItemStack stack = new ItemStack(this);
        EnchantmentHelper.addEnchantment(stack, enchantment.parent, enchantment.index);
        return stack;
    }

    /** A stack of the item was crafted or smelted by the player. */
    public void onCreated(ItemStack stack, World2 world, Player2 player) {
    }

    /** Whether a stack is one this item accepts: a stack of this item. */
    public boolean matches(ItemStack stack) {
        // A null stack never matches; the test is by item identity.
        return stack != null && stack.getItem() == this;
    }

    public boolean acceptsStack(ItemStack stack) {
        return this.matches(stack);
    }

    /** Whether the item is a map, whose data a holding player would be sent (no item is yet). */
    public boolean isEnabled() {
        return false;
    }

    public int getPriority() {
        return 0;
    }

    public int getMaxItemUseDuration(ItemStack stack) {
        return 0;
    }

    public int getColorFromItemstack(ItemStack stack, int tintIndex) {
        // Calls getCost, so an item kind tints its stacks by overriding getCost.
        return this.getCost(stack, tintIndex);
    }

    /** The tint of a stack's layer, the spelling item kinds override: white (none). */
    public int getCost(ItemStack stack, int index) {
        // 16777215 is 0xFFFFFF, all three colour channels full.
        return 16777215;
    }

    /** Adds the stacks the item shows in a creative tab. */
    public void getSubItems(BlockType2 item, CreativeTabs tab, List subItems) {
        // Adds the item passed in, not necessarily this one, as one stack with damage 0.
        subItems.add(new ItemStack(item, 1, 0));
    }

    /** Use of the stack on a block face; true when something was done. */
    public boolean onItemUse(ItemStack stack, Player2 player, World2 world, BlockPos2 pos, Direction3 side, float hitX,
            float hitY, float hitZ) {
        return this.execute(stack, player, world, pos, side, hitX, hitY, hitZ);
    }

    public boolean execute(ItemStack stack, Player2 player, World2 world, BlockPos2 pos, Direction3 side, float hitX,
            float hitY, float hitZ) {
        return this.tryPlace(stack, player, world, pos, side, hitX, hitY, hitZ);
    }

    public boolean tryPlace(ItemStack stack, Player2 player, World2 world, BlockPos2 pos, Direction3 side, float hitX,
            float hitY, float hitZ) {
        return this.tryAttach(stack, player, world, pos, side, hitX, hitY, hitZ);
    }

    public boolean tryAttach(ItemStack stack, Player2 player, World2 world, BlockPos2 pos, Direction3 side, float hitX,
            float hitY, float hitZ) {
        return this.tryMove(stack, player, world, pos, side, hitX, hitY, hitZ);
    }

    public boolean tryMove(ItemStack stack, Player2 player, World2 world, BlockPos2 pos, Direction3 side, float hitX,
            float hitY, float hitZ) {
        // The end of the chain: an item that overrides none of the spellings does nothing on a
        // block and reports false.
        return false;
    }

    /** Use of the stack in the air; gives the stack left in the hand. */
    public ItemStack onItemRightClick(ItemStack stack, World2 world, Player2 player) {
        return this.onRightClick(stack, world, player);
    }

    public ItemStack onRightClick(ItemStack stack, World2 world, Player2 player) {
        return this.onUse(stack, world, player);
    }

    public ItemStack onUse(ItemStack stack, World2 world, Player2 player) {
        return this.neighborChanged(stack, world, player);
    }

    public ItemStack neighborChanged(ItemStack stack, World2 world, Player2 player) {
        // The end of the chain leaves the stack in the hand unchanged.
        return stack;
    }

    /** The block (or, with {@code liquids}, the still liquid) the player looks at within 5 blocks, or null. */
    protected HitResult rayTrace(World2 world, Player2 player, boolean liquids) {
        // The ray starts at the eyes, not the feet, and runs 5 blocks along the look vector.
        Vec3 eyes = new Vec3(player.posX, player.posY + player.getEyeHeight(), player.posZ);
        Vec3 look = player.getLook(1.0F);
        // liquids is passed both as it is and negated, so those two flags are always opposite.
        return world.rayTraceBlocks(eyes, eyes.addVector(look.x * 5.0, look.y * 5.0, look.z * 5.0), liquids, !liquids, false);
    }

    /** How the item is used while the use key is held. */
    public Mode getItemUseAction(ItemStack stack) {
        return Mode.NONE;
    }

    /** Called when the use time runs out (eating, drinking). */
    public ItemStack onItemUseFinish(ItemStack stack, World2 world, Player2 player) {
        return stack;
    }

    public boolean itemInteractionForEntity(ItemStack stack, Player2 player, Entity2 target) {
        return false;
    }

    /** The item kind of a block: blocks with variants get an item that names them. */
    private static BlockType2 itemOfBlock(BlockState2 block) {
        // String.valueOf turns a block without a key into "null", which matches none of the names
        // below.
        String name = String.valueOf(BlockState2.REGISTRY.getKeyOf(block));
        // The first match decides, so a block that fits several tests gets the earliest one's
        // item.
        if (name.endsWith("stained_hardened_clay")) {
            return new VariantBlockItem(block);
        }
        if (name.endsWith("double_plant")) {
            // The variant name is the lower-cased name of the Material$MaterialType that the
            // stack's metadata picks.
            return new ExposureWeightedCost(block, block,
                    input -> Material$MaterialType.of(((ItemStack) input).getMetadata()).name().toLowerCase());
        }
        if (block instanceof VariantLeavesBlock) {
            return new BlockItemVariant((VariantLeavesBlock) block);
        }
        if (block instanceof DoorBlock) {
            return new MoveCheckRule(block);
        }
        if (block instanceof BlockType) {
            // Every BlockType block gets an item built with the stone_slab and double_stone_slab
            // blocks, whichever slab it is.
            return new ThrowableRuleHandler(block, (BlockType) BlockState2.getBlockFromName("stone_slab"),
                    (BlockType) BlockState2.getBlockFromName("double_stone_slab"));
        }
        if (name.endsWith("waterlily")) {
            return new SpreadingPlantBlock(block);
        }
        if (name.endsWith("stonebrick")) {
            return new QualifiedNameNode(block, block, new String[] {"default", "mossy", "cracked", "chiseled"});
        }
        // Any other block gets a plain BlockItem.
        return new BlockItem(block);
    }

    /** Registers the item of every block but air, then every item that Blocks2 names and no block gives. */
    public static void registerItems() {
        int id = 0;
        for (Object entry : BlockState2.REGISTRY) {
            BlockState2 block = (BlockState2) entry;
            // Tracks one past the highest block id, air's included, so the names below get ids
            // above every block item's id.
            id = Math.max(id, BlockState2.getIdFromBlock(block) + 1);
            // Air gets no item from this loop; the test is by identity.
            if (block != Blocks.air) {
                BlockType2.registerBlock(block, itemOfBlock(block));
            }
        }
        // The names below never start below 256, even with fewer blocks: with a highest block id
        // of 197, id becomes 198 and is then raised to 256.
        id = Math.max(id, 256);
        // Each name is registered only when absent, since register throws on a taken name; a
        // skipped name uses no id, as does one a block's item already took. Ids follow this order,
        // so inserting or moving a name shifts the ids of every later one.
        if (BlockType2.getByName("air") == null) {
            BlockType2.register(id++, "air", new BlockType2());
        }
        if (BlockType2.getByName("baked_potato") == null) {
            BlockType2.register(id++, "baked_potato", new BlockType2());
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
            BlockType2.register(id++, "dye", new DyeItem());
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
            BlockType2.register(id++, "sign", new SignItem());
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
            BlockType2.register(id++, "iron_axe", new BlastResistantBlock(RuleContext.IRON));
        }
        if (BlockType2.getByName("stick") == null) {
            BlockType2.register(id++, "stick", new BlockType2());
        }
        if (BlockType2.getByName("empty_container") == null) {
            BlockType2.register(id++, "empty_container", new BlockType2());
        }
        if (BlockType2.getByName("enchant_base") == null) {
            BlockType2.register(id++, "enchant_base", new FlagOutcome());
        }
        if (BlockType2.getByName("enchanted_item") == null) {
            BlockType2.register(id++, "enchanted_item", new BlockType2());
        }
        if (BlockType2.getByName("lava_bucket") == null) {
            // The block is looked up by name as this line runs, after the block loop; the water
            // bucket does the same with flowing_water.
            BlockType2.register(id++, "lava_bucket", new DispensableItem(BlockState2.getBlockFromName("flowing_lava")));
        }
        if (BlockType2.getByName("golden_apple") == null) {
            BlockType2.register(id++, "golden_apple", new EffectFoodItem(4, 1.2F, false));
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
            BlockType2.register(id++, "potion", new PotionItem());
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
        if (BlockType2.getByName("minecart") == null) {
            BlockType2.register(id++, "minecart", new PushBehavior(Entity6.CreatureType.EMPTY));
        }
        if (BlockType2.getByName("command_block_minecart") == null) {
            BlockType2.register(id++, "command_block_minecart", new PushBehavior(Entity6.CreatureType.COMMAND_BLOCK));
        }
        if (BlockType2.getByName("lead") == null) {
            BlockType2.register(id++, "lead", new ProximityRule());
        }
        if (BlockType2.getByName("water_bucket") == null) {
            BlockType2.register(id++, "water_bucket", new DispensableItem(BlockState2.getBlockFromName("flowing_water")));
        }
    }

    @Override
    public String toString() {
        return "Item{" + REGISTRY.getKeyOf(this) + "}";
    }
}
