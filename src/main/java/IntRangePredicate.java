/*
 * Guava predicate that checks a TrackedPlayer's level against two inclusive bounds, each disabled
 * at -1 or below; apply casts to Entity3 and delegates to matchesIntRange.
 */
import com.google.common.base.Predicate;

public final class IntRangePredicate implements Predicate {
   public final int lowerBound;
   public final int upperBound;

   public IntRangePredicate(int lowerBound, int upperBound) {
      this.lowerBound = lowerBound;
      this.upperBound = upperBound;
   }

   public boolean matchesIntRange(Entity3 entity) {
      String[] flags = World2.getFlags();
      if (flags == null && !(entity instanceof TrackedPlayer)) {
         return false;
      }

      TrackedPlayer player = (TrackedPlayer) entity;
      if (flags != null) {
         // With getFlags non-null, upperBound is unused: a disabled lowerBound accepts everything,
         // otherwise only odd levels pass.
         if (this.lowerBound <= -1) {
            return true;
         }

         return (player.level & 1) != 0;
      }

      // a bound of -1 or below is not checked
      if (this.lowerBound > -1 && player.level < this.lowerBound) {
         return false;
      }

      // Example: bounds 5 and -1 accept level 5 and above, while bounds 5 and 10 reject level 11.
      return this.upperBound <= -1 || player.level <= this.upperBound;
   }

   @Override
   public boolean apply(Object o) {
      return this.matchesIntRange((Entity3) o);
   }
}
