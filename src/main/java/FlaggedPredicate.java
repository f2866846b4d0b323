/*
 * Guava predicate that matches entities by name through EntityFilters.matchesName; apply casts its
 * argument to Entity3 and delegates to matches.
 */
import com.google.common.base.Predicate;

public final class FlaggedPredicate implements Predicate {
   public final String name;
   public final boolean negate;

   public FlaggedPredicate(String name, boolean negate) {
      this.name = name;
      this.negate = negate;
   }

   public boolean matches(Entity3 entity) {
      String[] flags = World2.getFlags();

      boolean result;
      try {
         result = EntityFilters.matchesName(entity, this.name);
         // negate is applied only when getFlags returns null, otherwise the raw match is returned;
         // for example, a match with negate true gives false.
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
      return this.matches((Entity3) o);
   }

   /**
    * Returns the exception unchanged so that the catch block can rethrow it.
    */
   private static WrappedException passThrough(WrappedException e) {
      return e;
   }
}
