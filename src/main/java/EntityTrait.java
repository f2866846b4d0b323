/**
 * A trait an entity class can carry, for searches that pick entities by their traits.
 */
public interface EntityTrait {
}
