/**
 * Keeps at most a fixed number of columns by label, dropping the one used longest ago when a new
 * one comes in; each use stamps the column with the next access count.
 */
public class ColumnCache {
    private final int capacity;
    private final ColumnCache$1 columns;
    private ColumnCache$Column latest;
    private int counter;

    public ColumnCache(int capacity) {
        this.capacity = capacity;
        this.columns = new ColumnCache$1(this, 16, 0.75F, true);
    }

    /** The column under label, made on first use; it becomes the latest column. */
    public ColumnCache$Column get(String label) {
        ColumnCache$Column column = (ColumnCache$Column) this.columns.get(label);
        if (column == null) {
            column = new ColumnCache$Column(null);
            column.label = label;
        }
        // Stamps start at 1; after Integer.MAX_VALUE uses the count wraps to negative.
        column.lastAccess = ++this.counter;
        this.latest = column;
        // Put even when found, so a new column gets stored; only a new label can grow the map.
        this.columns.put(label, column);
        return column;
    }

    public int size() {
        return this.columns.size();
    }

    /** Removes the eldest column once the cache holds more than its capacity. */
    public static void evict(ColumnCache cache, ColumnCache$Column eldest) {
        // Removes only when over capacity, so after a put the cache holds at most the capacity.
        if (cache.columns.size() > cache.capacity) {
            cache.columns.remove(eldest.label);
        }
    }

    public static void setCounter(ColumnCache cache, int counter) {
        cache.counter = counter;
    }

    public static ColumnCache$Column getLatest(ColumnCache cache) {
        return cache.latest;
    }
}
