/**
 * An item known by its name, in folded (lower case) and exact spelling.
 */
public interface NamedItem {
    String getName();

    /**
     * The name in lower case, for lookups that ignore case.
     */
    String getFoldedName();

    String getExactName();
}
