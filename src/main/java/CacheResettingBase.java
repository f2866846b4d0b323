/**
 * Creates a Biome with the given id, then clears the cache field it inherits.
 */
public class CacheResettingBase extends Biome {
  public CacheResettingBase(int id) {
    super(id);
    this.cache.clear();
  }
}
