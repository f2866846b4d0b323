/*
 * Holds four shared entity filters built from three private checks. They test for non-spectator
 * players, valid Inventory instances, and valid entities with both links null.
 */
import com.google.common.base.Predicate;

import java.util.Objects;

public final class EntityPredicates {
   public static final Predicate isReady = node -> ((Entity3) node).isValid();
   public static final Predicate isRootNode = entity -> EntityPredicates.hasNullLinks((Entity3) entity);
   public static final Predicate isValidPosition = node -> EntityPredicates.isValidLink((Entity3) node);
   public static final Predicate isFlagged = entity -> EntityPredicates.isFlaggedPosition((Entity3) entity);

   private static boolean isFlaggedPosition(Entity3 entity) {
      String[] c = World2.getStrings();
      // Players pass only when not spectating; every other entity passes.
      if (entity instanceof Player2) {
         while (!((Player2) entity).isSpectator()) {
            return true;
         }
         return false;
      } else {
         return true;
      }
   }

   private static boolean isValidLink(Entity3 node) {
      String[] c = World2.getStrings();
      return node instanceof Inventory && node.isValid();
   }

   private static boolean hasNullLinks(Entity3 entity) {
      String[] c = World2.getStrings();
      // Null throws; invalid entities are never roots even with empty links.
      if (Objects.requireNonNull(entity).isValid()) {
         return entity.previousLink == null && entity.nextLink == null;
      } else {
         return false;
      }
   }
}
