/*
 * Orders entities in ascending order of their distanceTo value from one fixed BlockPos2; compare
 * casts both arguments to Entity3 and delegates to compareBy.
 */
import com.google.common.collect.ComparisonChain;

import java.util.Comparator;

public final class FieldComparator implements Comparator {
   public final BlockPos2 accessor;

   public FieldComparator(BlockPos2 accessor) {
      this.accessor = accessor;
   }

   public int compareBy(Entity3 first, Entity3 second) {
      // With a single comparison, the chain's result is simply the sign of comparing the two
      // distances.
      return ComparisonChain.start().compare(first.distanceTo(this.accessor), second.distanceTo(this.accessor)).result();
   }

   @Override
   public int compare(Object first, Object second) {
      return this.compareBy((Entity3) first, (Entity3) second);
   }
}
