/*
 * Guava predicate that casts each input to Entity3 and accepts it only when isAlive returns true,
 * throwing ClassCastException otherwise.
 */
import com.google.common.base.Predicate;

public class AliveEntityPredicate implements Predicate {
   public final World2 world;

   public AliveEntityPredicate(World2 world) {
      this.world = world;
   }

   public boolean testEntity(Entity3 entity) {
      return entity.isAlive();
   }

   @Override
   public boolean apply(Object var1) {
      return this.testEntity((Entity3)var1);
   }
}
