/**
 * A stack of items: the item, how many ({@link #stackSize}), its damage or metadata and an
 * optional compound tag of extra data.
 */
public class ItemStack {

    private BlockType2 item;
    public int stackSize;
    private int itemDamage;
    private Collidable tag;

    public ItemStack(BlockState2 block) {
        this(block, 1);
    }

    public ItemStack(BlockState2 block, int count) {
        this(block, count, 0);
    }

    public ItemStack(BlockState2 block, int count, int meta) {
        this(BlockType2.fromBlock(block), count, meta);
    }

    public ItemStack(BlockType2 item) {
        this(item, 1);
    }

    public ItemStack(BlockType2 item, int count) {
        this(item, count, 0);
    }

    public ItemStack(BlockType2 item, int count, int meta) {
        this.item = item;
        this.stackSize = count;
        // Negative metadata becomes 0; the count is not clamped, so it may be 0 or negative, which
        // isEmpty treats as empty.
        this.itemDamage = Math.max(meta, 0);
    }

    public BlockType2 getItem() {
        return this.item;
    }

    public BlockType2 getType() {
        return this.item;
    }

    public BlockType2 getBlockType() {
        return this.item;
    }

    public void setItem(BlockType2 item) {
        this.item = item;
    }

    public BlockType2 getBlock() {
        return this.item;
    }

    public int getCount() {
        return this.stackSize;
    }

    public boolean isEmpty() {
        return this.item == null || this.stackSize <= 0;
    }

    public int getMetadata() {
        return this.itemDamage;
    }

    /** The metadata, read as the variant (material) of the stack's block. */
    public int getMaterial() {
        return this.itemDamage;
    }

    public int getMeta() {
        return this.itemDamage;
    }

    public int getItemDamage() {
        return this.itemDamage;
    }

    public int getDamage() {
        return this.itemDamage;
    }

    public void setItemDamage(int damage) {
        this.itemDamage = Math.max(damage, 0);
    }

    public int getMaxDamage() {
        // Needs a non-null item, as do getMaxStackSize, isStackable and both attemptDamageItem
        // overloads.
        return this.item.getMaxDamage();
    }

    public int getMaxStackSize() {
        return this.item.getItemStackLimit();
    }

    public boolean isStackable() {
        // A damageable item stacks only while undamaged, and an item with a stack limit of 1 never
        // stacks.
        return this.getMaxStackSize() > 1 && (!this.item.isDamageable() || this.itemDamage == 0);
    }

    /**
     * Damages a damageable item by the amount; when its damage passes the maximum the stack loses one
     * item and the damage starts over. True when an item broke.
     */
    public boolean attemptDamageItem(int amount) {
        if (!this.item.isDamageable()) {
            return false;
        }
        this.itemDamage += amount;
        // With a maximum of 59, damage 58 and amount 2 gives 60, so one item is lost and damage
        // starts over at 0; only one item goes per call, however large the amount.
        if (this.itemDamage > this.getMaxDamage()) {
            // The count can reach 0 here, leaving the stack empty for isEmpty.
            --this.stackSize;
            this.itemDamage = 0;
            return true;
        }
        return false;
    }

    /** Damages the item by {@code amount}; returns true when it broke. The random is for damage chance. */
    public boolean attemptDamageItem(int amount, java.util.Random rand) {
        return this.attemptDamageItem(amount);
    }

    public void damageItem(int amount, Entity2 user) {
        this.attemptDamageItem(amount);
    }

    /** Takes up to {@code amount} items off this stack into a new stack. */
    public ItemStack splitStack(int amount) {
        // Asking for more than the stack holds takes the whole stack and leaves this one at 0.
        int taken = Math.min(amount, this.stackSize);
        ItemStack split = new ItemStack(this.item, taken, this.itemDamage);
        if (this.tag != null) {
            // The new stack gets its own copy of the tag rather than sharing the reference with
            // this one.
            split.tag = (Collidable) this.tag.copy();
        }
        this.stackSize -= taken;
        return split;
    }

    public ItemStack split(int amount) {
        return this.splitStack(amount);
    }

    public ItemStack copy() {
        ItemStack copy = new ItemStack(this.item, this.stackSize, this.itemDamage);
        if (this.tag != null) {
            copy.tag = (Collidable) this.tag.copy();
        }
        return copy;
    }

    public boolean hasTagCompound() {
        return this.tag != null;
    }

    public boolean hasTag() {
        return this.hasTagCompound();
    }

    public Collidable getTagCompound() {
        return this.tag;
    }

    public Collidable getTag() {
        return this.tag;
    }

    public void setTag(Collidable tag) {
        this.tag = tag;
    }

    public void setTagCompound(Collidable tag) {
        this.tag = tag;
    }

    /** Same item and damage (stack sizes aside). */
    public boolean isItemEqual(ItemStack other) {
        return other != null && this.item == other.item && this.itemDamage == other.itemDamage;
    }

    public static boolean areItemStacksEqual(ItemStack a, ItemStack b) {
        // Two nulls are equal, a null and a stack are not; count, item, damage and tag must all
        // match.
        return a == null ? b == null : b != null && a.stackSize == b.stackSize && a.isItemEqual(b)
                && java.util.Objects.equals(a.tag, b.tag);
    }

    /** Whether the two stacks can become one: same item, damage and tag. */
    public static boolean canStack(ItemStack a, ItemStack b) {
        // Needs a non-null a; a null b gives false. Counts and stack limits are not checked here.
        return a.isItemEqual(b) && java.util.Objects.equals(a.tag, b.tag);
    }

    public int getMaxCount() {
        return this.getMaxStackSize();
    }

    public static ItemStack copyItemStack(ItemStack stack) {
        return stack == null ? null : stack.copy();
    }

    /** Whether the tag gives the stack a name of its own (display.Name). */
    public boolean hasDisplayName() {
        return this.getDisplayNameTag() != null;
    }

    /** The stack's own name, else the item's translation key. */
    public String getDisplayName() {
        JsonElement2 name = this.getDisplayNameTag();
        // Without a name of its own this returns the translation key, for example the unlocalized
        // name followed by ".name", not translated text.
        return name != null ? name.toString() : this.getUnlocalizedName() + ".name";
    }

    private JsonElement2 getDisplayNameTag() {
        JsonElement2 display = this.tag == null ? null : this.tag.get("display");
        // A "display" tag that is not a compound counts as no name.
        return display instanceof Collidable ? ((Collidable) display).get("Name") : null;
    }

    public String getUnlocalizedName() {
        return this.item.getUnlocalizedName(this);
    }

    /** The player crafted (or smelted) {@code amount} of this stack. */
    public void onCrafting(World2 world, Player2 player, int amount) {
        // typeSort is the same table the statistics screen shows as its crafted column.
        player.stats.increase(CommandRegistry.typeSort[BlockType2.indexOf(this.item)], amount);
        this.item.onCreated(this, world, player);
    }

    public void onCraftingItem(World2 world, Player2 player, int amount) {
        this.onCrafting(world, player, amount);
    }

    public void setDamage(int damage) {
        this.setItemDamage(damage);
    }

    /** Whether the stack carries a name of its own that a copy keeps. */
    public boolean hasRoom() {
        return this.hasDisplayName();
    }

    /** The recipes' spelling of the extra data tag: whether there is one, the tag, and setting it. */
    public boolean hasHolder() {
        return this.hasTagCompound();
    }

    public Collidable getHolder() {
        return this.getTagCompound();
    }

    public void addCollidable(Collidable tag) {
        this.setTagCompound(tag);
    }

    @Override
    public String toString() {
        // For example, 3 items with damage 5 print as "3x", the item, then "@5".
        return this.stackSize + "x" + this.item + "@" + this.itemDamage;
    }
}
