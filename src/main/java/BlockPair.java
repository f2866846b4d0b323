/**
 * A trade offer: one or two stacks to pay and the stack given for them; after seven uses it is
 * worn out until the trader refreshes its offers.
 */
public class BlockPair {

    private final ItemStack firstItem;
    private final ItemStack secondItem;
    private final ItemStack result;
    private int uses;
    /**
     * With the default of 7, isDisabled turns true once the seventh use is counted.
     */
    private int maxUses = 7;

    public BlockPair(ItemStack firstItem, ItemStack secondItem, ItemStack result) {
        this.firstItem = firstItem;
        this.secondItem = secondItem;
        this.result = result;
    }

    public BlockPair(ItemStack price, ItemStack result) {
        // A one-price offer keeps a null second item, which callers must allow for.
        this(price, null, result);
    }

    public BlockPair(ItemStack price, BlockType2 result) {
        this(price, new ItemStack(result));
    }

    public ItemStack getFirstItem() {
        return this.firstItem;
    }

    public ItemStack getSecondItem() {
        return this.secondItem;
    }

    public ItemStack getResult() {
        return this.result;
    }

    public int getUses() {
        return this.uses;
    }

    public void incrementUses() {
        // Nothing caps the count; uses can pass maxUses and the offer simply stays disabled.
        ++this.uses;
    }

    public boolean isDisabled() {
        return this.uses >= this.maxUses;
    }
}
