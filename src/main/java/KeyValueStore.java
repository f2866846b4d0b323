/**
 * Keyed storage that can be iterated, written with store and read with lookup.
 */
public interface KeyValueStore extends Iterable {
  Object lookup(Object key);

  void store(Object key, Object value);
}
