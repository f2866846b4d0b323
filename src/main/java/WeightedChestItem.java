import java.util.List;
import java.util.Random;

/** A chest loot entry: a stack of an item, between a least and a most count, picked by weight. */
public class WeightedChestItem extends WeightedEntry {
    private final ItemStack stack;
    private final int minCount;
    private final int maxCount;

    public WeightedChestItem(ItemStack stack, int minCount, int maxCount, int weight) {
        super(weight);
        this.stack = stack;
        this.minCount = minCount;
        this.maxCount = maxCount;
    }

    /**
     * Fills the inventory: rolls times an entry picked by weight, its count a random one from its least
     * to its most, into a random slot (in stacks of at most the item's stack size).
     */
    public static void addItemsToInventory(Random random, List entries, Inventory inventory, int rolls) {
        for (int i = 0; i < rolls; ++i) {
            // entries must hold only WeightedChestItem, or the cast throws.
            WeightedChestItem entry = (WeightedChestItem) WeightedRandom.getRandomItem(random, entries);
            // The range is inclusive: min 2 and max 5 give nextInt(4), so 2 to 5. maxCount must
            // not be below minCount, or nextInt throws.
            int count = entry.minCount + random.nextInt(entry.maxCount - entry.minCount + 1);
            int max = entry.stack.getMaxStackSize();
            while (count > 0) {
                // Each piece is a fresh copy, so slots never share a stack. 70 items with a stack
                // size of 64 go in as 64, then 6.
                ItemStack stack = entry.stack.copy();
                stack.stackSize = Math.min(count, max);
                count -= stack.stackSize;
                // Slots are picked at random and overwritten, so a later piece may replace an
                // earlier one.
                inventory.setInventorySlotContents(random.nextInt(inventory.getSizeInventory()), stack);
            }
        }
    }
}
