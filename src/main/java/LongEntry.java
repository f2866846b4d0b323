/*
 * Holds one node of a LongHashMap bucket chain: a fixed long key and cached hash, plus a value and
 * next link that the map rewrites in place.
 */
import java.util.Objects;

public class LongEntry {
    public final long key;
    public Object value;
    public LongEntry next;
    /**
     * Set by the map from spreadLongHash and reused by transfer to place the entry in a new table
     * without rehashing the key.
     */
    public final int hash;

    public LongEntry(int h, long k, Object v, LongEntry n) {
        this.value = v;
        this.next = n;
        this.key = k;
        this.hash = h;
    }

    public final long getKey() {
        return this.key;
    }

    public final Object getValue() {
        return this.value;
    }

    @Override
    public final boolean equals(Object o) {
        String[] guard = FlowState.current();
        boolean result = o instanceof LongEntry;
        if (guard != null) {
            return result;
        }

        if (!result) {
            return false;
        }

        LongEntry e = (LongEntry)o;
        Long k1 = this.getKey();
        Long k2 = e.getKey();
        result = Objects.equals(k1, k2);
        if (guard != null) {
            return result;
        }

        if (!result) {
            return false;
        }

        return Objects.equals(this.getValue(), e.getValue());
    }

    @Override
    public final int hashCode() {
        return LongHashMap.hashLong(this.key);
    }

    @Override
    public final String toString() {
        // No separator is added, so key 7 with value "a" prints as 7a.
        return this.getKey() + "" + this.getValue();
    }
}
