/*
 * Guava predicate that compares the display name of an Entity2's content node with a key, with an
 * optional negation; apply casts to Entity3 and delegates to matchesString.
 */
import com.google.common.base.Predicate;

public final class StringEqualsPredicate implements Predicate {
   public final String key;
   public final boolean negate;

   public StringEqualsPredicate(String key, boolean negate) {
      this.key = key;
      this.negate = negate;
   }

   public boolean matchesString(Entity3 entity) {
      String[] flags = World2.getFlags();
      if (flags == null && !(entity instanceof Entity2)) {
         return false;
      }

      ContentNode node = ((Entity2) entity).getContentNode();
      String text;
      // With getFlags null, a missing content node is treated as empty text rather than being
      // dereferenced.
      if (flags == null && node == null) {
         text = "";
      } else {
         text = node.getDisplayName();
      }

      boolean result;
      try {
         result = text.equals(this.key);
         // negate flips the equality result only when getFlags returns null.
         if (flags == null) {
            result = result != this.negate;
         }
      } catch (WrappedException e) {
         throw passThrough(e);
      }

      return result;
   }

   @Override
   public boolean apply(Object o) {
      return this.matchesString((Entity3) o);
   }

   /**
    * Returns the exception unchanged so that the catch block can rethrow it.
    */
   private static WrappedException passThrough(WrappedException e) {
      return e;
   }
}
