/**
 * Resolves any input by building a ResolvedName straight from the text.
 */
public final class NameResolverImpl2 implements NameResolver {
   public ResolvedName resolve(String inputText) {
      return new ResolvedName(inputText);
   }
}
