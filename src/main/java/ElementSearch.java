/**
 * The search that owns the by-direction entity predicate {@code ElementSearch$1} (entities facing a given
 * {@link Direction3}); no file calls a member of the search itself.
 */
public class ElementSearch {
}
