/*
 * Guava predicate that accepts entities whose floored yaw, converted by MathHelper.toBlock, falls
 * inside an inclusive int range that may wrap around; apply casts to Entity3 and delegates to
 * inRange.
 */
import com.google.common.base.Predicate;

public final class FloorRangePredicate implements Predicate {
   public final int lowerBound;
   public final int upperBound;

   public FloorRangePredicate(int lowerBound, int upperBound) {
      this.lowerBound = lowerBound;
      this.upperBound = upperBound;
   }

   public boolean inRange(Entity3 entity) {
      String[] flags = World2.getFlags();
      int value = MathHelper.toBlock((int) Math.floor(entity.yaw));
      int left;
      int right;
      // When getFlags returns non-null, the entity's value is ignored and the result depends only
      // on whether lowerBound <= upperBound.
      if (flags != null) {
         left = this.lowerBound;
         right = this.upperBound;
      } else {
         // Wrapped example: bounds 300 and 40 accept 350 and 10 but reject 100.
         if (this.lowerBound > this.upperBound) {
            // the range wraps around: accept values above the lower or below the upper bound
            return value >= this.lowerBound || value <= this.upperBound;
         }

         if (value < this.lowerBound) {
            return false;
         }

         // Once past the lower check, the value only has to stay at or below upperBound; bounds
         // 10..20 accept 15.
         left = value;
         right = this.upperBound;
      }

      return left <= right;
   }

   @Override
   public boolean apply(Object o) {
      return this.inRange((Entity3) o);
   }
}
