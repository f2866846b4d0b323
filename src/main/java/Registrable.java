import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A score criterion: registered under its name on creation, it counts a value from a list of
 * players and says how its score is shown. Implementations use one of two spellings per member.
 */
public interface Registrable {

    /** Every criterion by its name. */
    Map<String, Registrable> REGISTRY = new HashMap<>();

    /** Further names (a key followed by an id) for registered criteria. */
    Map<String, String> aliases = new HashMap<>();

    /**
     * Each pair of defaults calls the other: an implementation must override one of each pair, or
     * the call recurses until StackOverflowError.
     */
    default String getName() {
        return getRegistryName();
    }

    default String getRegistryName() {
        return getName();
    }

    default int countItems(List list) {
        return compute(list);
    }

    default int compute(List list) {
        return countItems(list);
    }

    default boolean isEnabled() {
        return isReadOnly();
    }

    default boolean isReadOnly() {
        return isEnabled();
    }

    default Category getType() {
        return getRenderType();
    }

    default Category getRenderType() {
        return getType();
    }

    /**
     * Follows getRenderType, so overriding either member of that pair also sets this.
     */
    default Category getCategory() {
        return getRenderType();
    }

    /** The criterion of objectives that nothing counts: only commands set their scores. */
    Registrable DUMMY = new NamedEntry("dummy");

    /** The players' health with absorption, shown as hearts. */
    Registrable HEALTH = new AverageStat("health");

    /** How a criterion's score is shown: as a number, as hearts (AVERAGE), or not counted (NONE). */
    enum Category {
        DEFAULT,
        NONE,
        AVERAGE
    }
}
