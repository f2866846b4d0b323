/**
 * Declares one lookup that turns a name string into a ResolvedName.
 */
public interface NameResolver {

  ResolvedName resolve(String name);

}
