import java.util.HashSet;
import java.util.Set;

/**
 * The names that are left out.
 */
public final class NameFilter {
    /**
     * Empty until filled elsewhere; matching uses the exact spelling, case included.
     */
    public static final Set excluded = new HashSet();

    private NameFilter() {
    }

    public static boolean isExcluded(String name) {
        return excluded.contains(name);
    }
}
