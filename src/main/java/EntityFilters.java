/**
 * Name matching for the entity selectors.
 */
public final class EntityFilters {
    private EntityFilters() {
    }

    /** Whether the entity goes by the name (a null name matches nothing). */
    public static boolean matchesName(Entity3 entity, String name) {
        // Exact, case-sensitive String.equals on the entity's name.
        return entity.getName().equals(name);
    }
}
