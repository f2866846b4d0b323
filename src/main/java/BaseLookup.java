/**
 * The base of the lookup types.
 */
public interface BaseLookup {
}
