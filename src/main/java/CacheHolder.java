/**
 * Holds one cached value that the periodic cleaner drops.
 */
public class CacheHolder {
    public static final CacheHolder instance = new CacheHolder();

    /**
     * Volatile, so a clear made on another thread is seen by readers at once.
     */
    public volatile Object cached;
}
