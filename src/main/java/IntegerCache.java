/**
 * Caches boxed Integer values for a fixed range of non-negative ints.
 */
public class IntegerCache {
    /**
     * 0xffff gives 65535 slots, so only 0..65534 are cached.
     */
    private static final Integer[] CACHE = new Integer[0xffff];

    static {
        int len = CACHE.length;
        for (int i = 0; i < len; i++) {
            CACHE[i] = i;
        }
    }

    public static Integer cachedValueOf(int i) {
        // Values outside the cached range are autoboxed rather than read from the cache.
        return i < 0 || i >= CACHE.length ? i : CACHE[i];
    }
}
