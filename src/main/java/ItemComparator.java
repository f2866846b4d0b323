/*
 * Compares TypedRegistration items by the sort key of their CommandRegistry entry, looked up by
 * BlockType2 index. Mode 0 reads nameSort, mode 1 reads typeSort and mode 2 reads extraSort; any
 * other mode leaves both entries null. Items with no entry sort after those that have one. Key
 * differences are multiplied by the parent's direction, and ties fall back to index order.
 */
import java.util.Comparator;

public class ItemComparator implements Comparator {
   public final ItemBrowserScreen screen;
   public final ItemSorter parent;

   public ItemComparator(ItemSorter sorter, ItemBrowserScreen screen) {
      this.parent = sorter;
      this.screen = screen;
   }

   public int compareItems(TypedRegistration left, TypedRegistration right) {
      int ttl = BlockType2.indexOf(left.getType());
      String[] guard = FlowGuard.getStrings();
      int tt2 = BlockType2.indexOf(right.getType());
      ListEntry entry1 = null;
      ListEntry entry2 = null;
      if (guard == null) {
         if (this.parent.sortMode == 0) {
            entry1 = CommandRegistry.nameSort[ttl];
            entry2 = CommandRegistry.nameSort[tt2];
         } else if (this.parent.sortMode == 1) {
            entry1 = CommandRegistry.typeSort[ttl];
            entry2 = CommandRegistry.typeSort[tt2];
         } else if (this.parent.sortMode == 2) {
            entry1 = CommandRegistry.extraSort[ttl];
            entry2 = CommandRegistry.extraSort[tt2];
         }
      } else if (this.parent.sortMode == 1) {
         entry1 = CommandRegistry.extraSort[ttl];
         entry2 = CommandRegistry.extraSort[tt2];
      }

      if (guard == null && entry1 == null) {
         if (entry2 == null) {
            // Both entries are missing, so the index difference decides: indices 2 and 9 give -7,
            // which puts the first item ahead.
            return ttl - tt2;
         }

         return 1;
      }

      if (entry2 == null) {
         return -1;
      }

      int key1 = ItemBrowserScreen.getKeyProvider(this.parent.screen).getSortKey(entry1);
      int key2 = ItemBrowserScreen.getKeyProvider(this.parent.screen).getSortKey(entry2);
      if (guard != null) {
         // With a non-null guard, the raw key difference is returned, ignoring direction and the
         // index tie-break.
         return key1 - key2;
      }

      if (key1 == key2) {
         return ttl - tt2;
      }

      // Keys 3 and 8 with direction -1 give 5, so the larger key sorts first.
      return (key1 - key2) * this.parent.direction;
   }

   @Override
   public int compare(Object a, Object b) {
      return this.compareItems((TypedRegistration)a, (TypedRegistration)b);
   }

   private static WrappedException unwrap(WrappedException ex) {
      return ex;
   }
}
