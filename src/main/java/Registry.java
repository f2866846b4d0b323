import java.util.HashMap;
import java.util.Map;

/**
 * A table of an entity's named entries (its attributes), which effects change when they start and
 * end; subclasses define how entries are found and registered.
 */
public class Registry {

    protected final Map<String, Object> entries = new HashMap<>();
    protected final Registry parent;

    /** A table that falls back on the parent (which may be null) for what it lacks. */
    public Registry(Registry parent) {
        this.parent = parent;
    }

    /** The entry under the key, here or in the parent; null when there is none. */
    public Object get(String key) {
        Object entry = this.entries.get(key);
        return entry == null && this.parent != null ? this.parent.get(key) : entry;
    }
}
