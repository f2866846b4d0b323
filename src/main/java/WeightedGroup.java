/**
 * A group filed under its parent.
 */
public interface WeightedGroup {
    /**
     * Returns Object, so callers cast it to the parent type they expect.
     */
    Object getParent();
}
