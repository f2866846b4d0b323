/**
 * Looks up the name string for an integer id.
 */
public interface NameLookup {
  String getName(int id);
}
