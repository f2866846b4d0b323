import java.util.ArrayList;

/**
 * A trader's list of offers.
 */
public class FeatureList extends ArrayList<BlockPair> {

    /**
     * The offer at the index (or, with no valid index, the first) that the two paid stacks can
     * buy: the same items, at least as many as asked; null when none can be bought.
     */
    public BlockPair findOffer(ItemStack first, ItemStack second, int index) {
        // A valid index checks only that offer; zero, negative or out-of-range indices search
        // every offer.
        if (index > 0 && index < this.size()) {
            BlockPair offer = this.get(index);
            return canBuy(offer, first, second) ? offer : null;
        }
        for (BlockPair offer : this) {
            if (canBuy(offer, first, second)) {
                return offer;
            }
        }
        return null;
    }

    private static boolean canBuy(BlockPair offer, ItemStack first, ItemStack second) {
        if (offer.isDisabled() || !pays(offer.getFirstItem(), first)) {
            return false;
        }
        // An offer with no second item needs the second slot empty.
        return offer.getSecondItem() == null ? second == null : pays(offer.getSecondItem(), second);
    }

    private static boolean pays(ItemStack asked, ItemStack paid) {
        // Compares item and count only, so paying more than asked still buys.
        return paid != null && paid.getItem() == asked.getItem() && paid.stackSize >= asked.stackSize;
    }
}
