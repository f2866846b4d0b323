/**
 * The skin state a {@link CachedFilter} keeps for its player; no member of it is used yet.
 */
public class SkinUpgrader {
}
