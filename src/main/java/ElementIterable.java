/**
 * Marker interface adding nothing to raw Iterable beyond its name.
 */
public interface ElementIterable extends Iterable {

}
