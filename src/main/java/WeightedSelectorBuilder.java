/*
 * Collects container-weight pairs and hands them to a WeightedSelector after sorting them in their
 * natural order. first returns the earliest added container only until build sorts the list.
 */
import com.google.common.collect.Lists;

import java.util.Collections;
import java.util.List;

public class WeightedSelectorBuilder {
   private final List entries = Lists.newArrayList();

   public WeightedSelectorBuilder add(ItemContainer container, int weight) {
      this.entries.add(new WeightedEntry(container, weight));
      return this;
   }

   public WeightedSelector build() {
      Collections.sort(this.entries);
      return new WeightedSelector(this.entries);
   }

   public ItemContainer first() {
      return ((WeightedEntry)this.entries.get(0)).factory;
   }
}
