/**
 * A class for reflective field access; it is enabled when there is a class.
 */
public class BlockFilter2 {
    private final Class targetClass;

    public BlockFilter2(Class targetClass) {
        this.targetClass = targetClass;
    }

    public Class getTargetClass() {
        return this.targetClass;
    }

    public boolean isEnabled() {
        // Without a class the filter is disabled and test always fails.
        return this.targetClass != null;
    }

    /** Whether the value is of the target class; nothing matches when there is no class. */
    public boolean test(Object value) {
        // A null value never matches, because isInstance is false for null.
        return this.targetClass != null && this.targetClass.isInstance(value);
    }
}
