import com.google.common.base.Predicate;

/**
 * Guava predicate that accepts a live Entity3 which the owning goal's mob can see; when
 * World2.getFlags() returns non-null, being alive is enough. apply casts its argument to Entity3
 * and delegates to test.
 */
public class TargetFilter implements Predicate {
   public final TargetSeekGoal owner;

   public TargetFilter(TargetSeekGoal owner) {
      this.owner = owner;
   }

   public boolean test(Entity3 entity) {
      String[] flags = World2.getFlags();
      boolean alive = entity.isAlive();
      if (flags != null) {
         return alive;
      }

      return alive && this.owner.mob.getSenses().canSee(entity);
   }

   @Override
   public boolean apply(Object o) {
      return this.test((Entity3)o);
   }
}
