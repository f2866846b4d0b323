/**
 * A name as a resolver gave it back.
 */
public class ResolvedName {
    public final String name;

    public ResolvedName(String name) {
        this.name = name;
    }
}
