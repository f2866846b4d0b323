/**
 * Extends BaseLookup and adds no members of its own.
 */
public interface Lookup extends BaseLookup {

}
