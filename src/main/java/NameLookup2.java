/**
 * Resolves a path string to an object and reports an array of names.
 */
public interface NameLookup2 {
    Object lookup(String path);

    String[] getNames();
}
