/**
 * Contract for matching values against a named type and describing them.
 */
public interface TypeMatcher {
   String getName();

   boolean matches(Object value);

   Class getType();

   String describe(Object value);
}
