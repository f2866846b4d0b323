/*
 * An ItemContainer that answers every query from its first entry's container, while select picks
 * an entry by weight from bits of a given long.
 */
import java.util.List;

public class WeightedSelector implements ItemContainer {
   private final int totalWeight;
   private final List entries;
   private final ItemContainer delegate;

   public WeightedSelector(List entries) {
      this.entries = entries;
      this.totalWeight = WeightedRandom.getTotalWeight(entries);
      // Needs a non-empty list; when built by the builder, this is the first entry after sorting.
      this.delegate = ((WeightedEntry)entries.get(0)).factory;
   }

   @Override
   public List getItemsFor(Direction3 dir) {
      return this.delegate.getItemsFor(dir);
   }

   @Override
   public List listAll() {
      return this.delegate.listAll();
   }

   @Override
   public boolean isEmpty() {
      return this.delegate.isEmpty();
   }

   @Override
   public boolean isLocked() {
      return this.delegate.isLocked();
   }

   @Override
   public boolean canStore() {
      return this.delegate.canStore();
   }

   @Override
   public BaseLayer getItemList() {
      return this.delegate.getItemList();
   }

   @Override
   public PoseTransforms getSlotMap() {
      return this.delegate.getSlotMap();
   }

   public ItemContainer select(long particlelimit) {
      // The cast applies before the shift, so bits 16 to 31 of the long are used, sign-extended.
      // For example, 0x30000 gives 3.
      int i = (int)particlelimit >> 16;
      int j = Math.abs(i);
      // i lies in [-32768, 32767], so abs stays non-negative and k falls in [0, totalWeight). A
      // total weight of zero throws ArithmeticException.
      int k = j % this.totalWeight;
      return ((WeightedEntry)WeightedRandom.selectByWeight(this.entries, k)).factory;
   }
}
