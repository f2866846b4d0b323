import java.util.List;

/**
 * An item type: registered under an id and a name, with its stack size, durability, creative tab
 * and the hooks the game calls when a stack of it is used. The item of a block is a
 * {@link BaseHandler}; {@link #fromBlock} finds it.
 *
 * <p>Hooks spelled in more than one way call the next spelling, so an override of any is reached.
 */
public class BlockType2 {

    /** Every item by name and id. */
    public static final IndexedBiMap REGISTRY = new IndexedBiMap();

    /** The item of each block that has one. */
    private static final java.util.Map<BlockState2, BlockType2> BLOCK_ITEMS = new java.util.IdentityHashMap<>();

    protected int maxStackSize = 64;
    private int maxDamage;
    private boolean hasSubtypes;
    private boolean full3D;
    private CreativeTabs tab;
    private String translationKey;
    private BlockType2 containerItem;

    public static void register(int id, String name, BlockType2 item) {
        ResourceLocation key = new ResourceLocation(name);
        if (REGISTRY.get(key) != null) {
            throw new IllegalStateException("Item name taken: " + name);
        }
        REGISTRY.putAt(id, key, item);
        if (item.translationKey == null) {
            item.translationKey = name;
        }
        if (item instanceof BaseHandler) {
            BLOCK_ITEMS.put(((BaseHandler) item).getBlock(), item);
        }
    }

    /** Registers the item of a block under the block's id and name. */
    public static void registerBlock(BlockState2 block, BlockType2 item) {
        register(BlockState2.getIdFromBlock(block), String.valueOf(BlockState2.REGISTRY.getKeyOf(block)), item);
    }

    public static int getIdFromItem(BlockType2 item) {
        return item == null ? 0 : REGISTRY.indexOf(item);
    }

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

    /** The item registered under the name, or null. */
    public static BlockType2 getByName(String name) {
        return (BlockType2) REGISTRY.get(new ResourceLocation(name));
    }

    /** The item of a block, or null when the block has none. */
    public static BlockType2 fromBlock(BlockState2 block) {
        return BLOCK_ITEMS.get(block);
    }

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
        return this.maxDamage > 0 && !this.hasSubtypes;
    }

    public BlockType2 setHasSubtypes(boolean hasSubtypes) {
        this.hasSubtypes = hasSubtypes;
        return this;
    }

    public boolean getHasSubtypes() {
        return this.hasSubtypes;
    }

    /** The block metadata that a stack's damage value places. */
    public int getMetadata(int damage) {
        return this.getMetaForDamage(damage);
    }

    public int getMetaForDamage(int damage) {
        return 0;
    }

    public BlockType2 setFull3D() {
        this.full3D = true;
        return this;
    }

    public boolean isHandheld() {
        return this.full3D;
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
        return "item." + this.translationKey;
    }

    public String getUnlocalizedName(ItemStack stack) {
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

    /** Whether a stack is one this item accepts: a stack of this item. */
    public boolean matches(ItemStack stack) {
        return stack != null && stack.getItem() == this;
    }

    public int getPriority() {
        return 0;
    }

    public int getMaxItemUseDuration(ItemStack stack) {
        return 0;
    }

    public int getColorFromItemstack(ItemStack stack, int tintIndex) {
        return 16777215;
    }

    /** Adds the stacks the item shows in a creative tab. */
    public void getSubItems(BlockType2 item, CreativeTabs tab, List subItems) {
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
        return stack;
    }

    /** Called when the use time runs out (eating, drinking). */
    public ItemStack onItemUseFinish(ItemStack stack, World2 world, Player2 player) {
        return stack;
    }

    public boolean itemInteractionForEntity(ItemStack stack, Player2 player, Entity2 target) {
        return false;
    }

    @Override
    public String toString() {
        return "Item{" + REGISTRY.getKeyOf(this) + "}";
    }
}
