/*
 * Holds one node of IntHashMap's bucket chains: an int key, a value that can be replaced, the next
 * node in the same bucket, and the spread hash that put computes and caches so resizing can relink
 * the node without rehashing its key.
 */
import java.util.Objects;

public class Entry {
    public final int key;

    public Object value;

    public Entry next;

    public final int hash;


    public Entry(int hash, int k, Object v, Entry n) {
        this.key = k;
        this.value = v;
        this.next = n;
        this.hash = hash;
    }

    public final int getKey() {
        return this.key;
    }

    public final Object getValue() {
        return this.value;
    }

    @Override
    public final boolean equals(Object obj) {
        // If World2.getFlags() returns null, two entries are equal only when both their keys and
        // their values match. Otherwise any Entry equals any other Entry.
        String[] flags = World2.getFlags();
        boolean result = obj instanceof Entry;
        if (flags != null || !result)
            return result;
        Entry entry = (Entry)obj;
        Integer key1 = getKey();
        Integer key2 = entry.getKey();
        result = Objects.equals(key1, key2);
        if (flags != null || !result)
            return result;
        return Objects.equals(getValue(), entry.getValue());
    }

    @Override
    public final int hashCode() {
        // Returns the same spread hash that IntHashMap stores in the hash field, so an entry's
        // hashCode agrees with the bucket it was placed in.
        return IntHashMap.hashKey(this.key);
    }

    @Override
    public final String toString() {
        return getKey() + "=" + getValue();
    }
}
