/*
 * Guava predicate that matches only Player2 instances; apply casts to Entity3.
 */
import com.google.common.base.Predicate;

public final class InstancePredicate implements Predicate {
   public boolean matches(Entity3 entity) {
      return entity instanceof Player2;
   }

   @Override
   public boolean apply(Object o) {
      return this.matches((Entity3) o);
   }
}
