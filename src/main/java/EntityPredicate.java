/*
 * Filters entities against an item stack. The entity must be valid and an Entity2 with no match
 * for the mob built from the stack. Mobs pass only if canLink, Marker3 and Player2 pass, and
 * anything else fails.
 */
import com.google.common.base.Predicate;

import java.util.Objects;

public class EntityPredicate implements Predicate {
   private final ItemStack source;

   public EntityPredicate(ItemStack source) {
      this.source = source;
   }

   public boolean matches(Entity3 entity) {
      String[] c = World2.getStrings();
      // A null entity throws here rather than returning false.
      if (Objects.requireNonNull(entity).isValid()) {
         // Each branch returns, so the loop runs at most once and acts as a type check.
         while (entity instanceof Entity2) {
            Entity2 node = (Entity2)entity;
            if (node.findMatch(Mob.fromStack(this.source)) != null) {
               return false;
            } else if (node instanceof Mob) {
               while (!((Mob)entity).canLink()) {
                  return false;
               }

               return true;
            } else if (entity instanceof Marker3) {
               return true;
            } else if (node instanceof Player2) {
               return true;
            } else {
               return false;
            }
         }

         return false;
      } else {
         return false;
      }
   }

   @Override
   public boolean apply(Object entity) {
      // Any object that is not an Entity3 fails this cast with an exception.
      return this.matches((Entity3) entity);
   }
}
