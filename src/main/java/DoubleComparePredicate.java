/*
 * Guava predicate that tests an entity's position against a stored BoundingBox; apply casts its
 * argument to Entity3 and delegates to matchesBounds.
 */
import com.google.common.base.Predicate;

public final class DoubleComparePredicate implements Predicate {
   public final BoundingBox bound;

   public DoubleComparePredicate(BoundingBox bound) {
      this.bound = bound;
   }

   public boolean matchesBounds(Entity3 entity) {
      String[] flags = World2.getFlags();
      // When getFlags returns non-null, only the X axis is checked, and the test is that posX
      // differs from minX.
      if (flags != null) {
         return entity.posX != this.bound.minX;
      }

      // minimum inclusive, maximum exclusive on every axis
      return entity.posX >= this.bound.minX
            && entity.posY >= this.bound.minY
            && entity.posZ >= this.bound.minZ
            && entity.posX < this.bound.maxX
            && entity.posY < this.bound.maxY
            && entity.posZ < this.bound.maxZ;
   }

   @Override
   public boolean apply(Object o) {
      return this.matchesBounds((Entity3) o);
   }
}
