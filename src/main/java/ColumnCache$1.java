/*
 * An access-ordered LinkedHashMap, when the ColumnCache passes true, whose insertion hook evicts
 * the eldest column through ColumnCache and resets its counter from the latest entry's lastAccess.
 */
import java.util.LinkedHashMap;
import java.util.Map;

public class ColumnCache$1 extends LinkedHashMap {
    public final ColumnCache cache;

    public ColumnCache$1(ColumnCache cache, int initialCapacity, float loadFactor, boolean accessOrder) {
        super(initialCapacity, loadFactor, accessOrder);
        this.cache = cache;
    }

    @Override
    public boolean removeEldestEntry(Map.Entry eldest) {
        ColumnCache.evict(this.cache, (ColumnCache$Column) eldest.getValue());
        ColumnCache.setCounter(this.cache, ColumnCache.getLatest(this.cache).lastAccess);
        // Returning false means the map itself never drops the eldest entry here.
        return false;
    }
}
