/**
 * What a float mapper gives back for a pair of floats.
 */
public interface MappedResult {
}
