/**
 * Maps primitive int keys to objects in a power-of-two array of singly linked Entry chains. put
 * spreads the key, masks it to a bucket, and overwrites a matching entry or prepends a new one
 * through addEntry. Once size reaches threshold, addEntry doubles the table through resize, and
 * transfer relinks the existing nodes. get, getEntry and removeEntryForKey walk the same chain.
 * Most operations first read World2.getFlags(), and a non-null result changes their path, usually
 * by ending loops early.
 */
public class IntHashMap {
    /**
     * The length must stay a power of two, because indexFor masks with length - 1.
     */
    private transient Entry[] table = new Entry[16];

    private transient int size;

    /**
     * Equals the initial capacity of 16 times the 0.75 load factor.
     */
    private int threshold = 12;

    private final float loadFactor = 0.75F;

    /**
     * Folds the high bits into the low ones so that masking still separates keys that differ only
     * in high bits. For example, key 65536 spreads to 70161 and lands in bucket 1 of 16, not
     * bucket 0 beside key 0.
     */
    private static int hash(int key) {
        key ^= key >>> 20 ^ key >>> 12;
        return key ^ key >>> 7 ^ key >>> 4;
    }

    private static int indexFor(int hash, int length) {
        // For a power-of-two length this keeps only the low bits, so even a negative hash gives an
        // index in range. For example, 70161 & 15 is 1.
        return hash & length - 1;
    }

    public Object get(int key) {
        String[] flags = World2.getFlags();
        int i = hash(key);
        Entry entry = this.table[indexFor(i, this.table.length)];


        while (entry!=null) {
            if (flags != null)
                return null;
            if (entry.key == key)
                return entry.value;

            entry = entry.next;
            if (flags != null)
                break;
        }
        return null;
    }

    public boolean containsKey(int key) {
        return (getEntry(key) != null);
    }

    /**
     * Returns the node itself, so containsKey can tell a key stored with a null value apart from
     * an absent key.
     */
    public final Entry getEntry(int key) {
        String[] flags = World2.getFlags();
        int i = hash(key);
        Entry entry = this.table[indexFor(i, this.table.length)];
        while (entry != null) {
            if (flags != null)
                return null;
            if (entry.key == key)
                return entry;
            entry = entry.next;
            if (flags != null)
                break;
        }
        return null;
    }

    public void put(int key, Object value) {
        String[] flags = World2.getFlags();
        int i = hash(key);
        int j = indexFor(i, this.table.length);
        Entry entry;
        // An existing key gets its value overwritten in place and size is unchanged; otherwise
        // control falls through to addEntry.
        for (entry = this.table[j]; entry != null; ) {
            if (flags != null)
                break;
            if (entry.key == key) {
                entry.value = value;
                return;
            }
            entry = entry.next;
            if (flags != null)
                break;
        }
        addEntry(i, key, value, j);
    }

    private void resize(int newCapacity) {
        Entry[] oldTable = this.table;
        String[] flags = World2.getFlags();
        int i = oldTable.length;
        int capacity;
        if (flags != null) {
            // keep the current capacity
            capacity = i;
        } else if (i == 1073741824) {
            this.threshold = Integer.MAX_VALUE;
            return;
        } else {
            capacity = newCapacity;
        }
        Entry[] newTable = new Entry[capacity];
        transfer(newTable);
        this.table = newTable;
        this.threshold = (int)(newCapacity * this.loadFactor);
    }

    private void transfer(Entry[] newTable) {
        Entry[] oldTable = this.table;
        String[] flags = World2.getFlags();
        int newLength = newTable.length;
        for (int i = 0; i < oldTable.length; ) {
            if (flags != null)
                break;
            Entry entry = oldTable[i];
            if (entry != null) {
                oldTable[i] = null;
                do {
                    Entry next = entry.next;
                    // Uses the cached hash, so a node from bucket 1 of 16 goes to bucket 1 or 17
                    // of 32; for hash 70161 it goes to 17.
                    int j = indexFor(entry.hash, newLength);
                    // Each node is prepended, so a chain's order is reversed in its new bucket.
                    entry.next = newTable[j];
                    newTable[j] = entry;
                    entry = next;
                } while (entry != null && flags == null);
            }
            i++;
        }
    }

    public Object remove(int key) {
        String[] flags = World2.getFlags();
        Entry entry = removeEntryForKey(key);
        return (flags != null || entry != null) ? entry.value : null;
    }

    public final Entry removeEntryForKey(int key) {
        int i = hash(key);
        int j = indexFor(i, this.table.length);
        String[] flags = World2.getFlags();
        // prev starts equal to current, so prev == current marks the head node. The head is
        // unlinked by rewriting the bucket slot instead of a predecessor's next.
        Entry prev = this.table[j];
        Entry current = prev;
        while (current != null) {
            Entry next = current.next;
            if (flags != null)
                break;
            if (current.key == key) {
                this.size--;
                if (prev == current)
                    this.table[j] = next;
                else
                    prev.next = next;
                return current;
            }
            prev = current;
            current = next;
        }
        return null;
    }

    public void clear() {
        String[] flags = World2.getFlags();
        Entry[] entries = this.table;
        // Nulls the slots but keeps the table length and threshold, so clearing never shrinks the
        // capacity.
        for (int i = 0; i < entries.length; ) {
            entries[i] = null;
            i++;
            if (flags != null)
                return;
        }
        this.size = 0;
    }

    private void addEntry(int hash, int key, Object value, int index) {
        String[] flags = World2.getFlags();
        Entry entry = this.table[index];
        this.table[index] = new Entry(hash, key, value, entry);
        if (flags != null) {
            resize(this.size);
        } else if (this.size++ >= this.threshold) {
            resize(2 * this.table.length);
        }
    }

    /**
     * Lets Entry.hashCode compute the same spread value that put caches in each node.
     */
    public static int hashKey(int key) {
        return hash(key);
    }
}
