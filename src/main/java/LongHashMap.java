/**
 * Maps primitive long keys to objects using an array of chained LongEntry buckets whose length
 * starts at 4096 and is doubled on growth. put, get, getEntry and removeEntryForKey hash the key
 * with spreadLongHash and pick a bucket by masking with the length minus one, so mask must be
 * refreshed whenever table is replaced. put either overwrites an existing value or calls addEntry,
 * which prepends a node and grows the table through resize and transfer once size reaches
 * threshold. Most methods read FlowState.current() and cut their work short when it returns
 * non-null.
 */
public class LongHashMap {
    private transient LongEntry[] table;
    private transient int size;
    /**
     * Kept equal to table.length - 1; indexFor ANDs the hash with it, which acts as a modulo only
     * because the length is a power of two.
     */
    private int mask;
    private int threshold;
    private final float loadFactor;
    private transient volatile int modCount;

    public LongHashMap() {
        this.table = new LongEntry[4096];
        // Three quarters of 4096, matching loadFactor; addEntry grows the table when size reaches
        // it.
        this.threshold = 3072;
        this.loadFactor = 0.75F;
        this.mask = this.table.length - 1;
    }

    private static int spreadLongHash(long key) {
        // Folds bits 27 and up onto the low bits before truncating to int, so keys differing only
        // above bit 31 still spread; for 1L<<32 the shift gives 32 and the cast keeps 32.
        return (int)(key ^ key >>> 27);
    }

    private static int mixHash(int h) {
        h ^= h >>> 20 ^ h >>> 12;
        return h ^ h >>> 7 ^ h >>> 4;
    }

    private static int indexFor(int h, int length) {
        return h & length;
    }

    public int size() {
        return this.size;
    }

    public Object get(long key) {
        int hash = spreadLongHash(key);
        String[] guard = FlowState.current();
        LongEntry e = this.table[indexFor(hash, this.mask)];

        while(e != null) {
            if (guard != null) {
                return null;
            }

            if (e.key == key) {
                return e.value;
            }

            e = e.next;
            if (guard != null) {
                break;
            }
        }

        return null;
    }

    public boolean containsKey(long key) {
        return this.getEntry(key) != null;
    }

    public final LongEntry getEntry(long key) {
        int hash = spreadLongHash(key);
        String[] guard = FlowState.current();
        LongEntry e = this.table[indexFor(hash, this.mask)];

        while(e != null) {
            if (guard != null) {
                return null;
            }

            if (e.key == key) {
                return e;
            }

            e = e.next;
            if (guard != null) {
                break;
            }
        }

        return null;
    }

    public void put(long key, Object value) {
        int hash = spreadLongHash(key);
        int i = indexFor(hash, this.mask);
        String[] guard = FlowState.current();
        LongEntry e = this.table[i];

        while(e != null) {
            if (guard != null) {
                break;
            }

            // A matching key overwrites the value in place and leaves size and modCount unchanged;
            // keys 5 and 4101 both land in bucket 5 of 4096 and are told apart here.
            if (e.key == key) {
                e.value = value;
                return;
            }

            e = e.next;
            if (guard != null) {
                break;
            }
        }

        ++this.modCount;
        this.addEntry(hash, key, value, i);
    }

    private void resize(int newCapacity) {
        LongEntry[] oldTable = this.table;
        String[] guard = FlowState.current();
        int oldCapacity = oldTable.length;
        int capacity = newCapacity;
        if (guard != null) {
            capacity = oldCapacity;
        } else if (oldCapacity == 1073741824) {
            // At 2^30 buckets the table stops growing and threshold is raised so addEntry never
            // asks again.
            this.threshold = Integer.MAX_VALUE;
            return;
        }

        LongEntry[] newTable = new LongEntry[capacity];
        this.transfer(newTable);
        this.table = newTable;
        this.mask = this.table.length - 1;
        this.threshold = (int)((float)newCapacity * this.loadFactor);
    }

    private void transfer(LongEntry[] newTable) {
        LongEntry[] src = this.table;
        String[] guard = FlowState.current();
        int newCapacity = newTable.length;
        int j = 0;

        while(j < src.length) {
            if (guard != null) {
                return;
            }

            LongEntry e = src[j];
            if (e != null) {
                src[j] = null;

                LongEntry next;
                do {
                    next = e.next;
                    int i = indexFor(e.hash, newCapacity - 1);
                    // Each node is pushed onto the front of its new bucket, so nodes that stay
                    // together come out in reverse order.
                    e.next = newTable[i];
                    newTable[i] = e;
                    e = next;
                } while(next != null && guard == null);
            }

            ++j;
            if (guard != null) {
                break;
            }
        }

    }

    public Object remove(long key) {
        String[] guard = FlowState.current();
        LongEntry e = this.removeEntryForKey(key);
        if (guard != null) {
            return e.value;
        }
        return e == null ? null : e.value;
    }

    public final LongEntry removeEntryForKey(long key) {
        int hash = spreadLongHash(key);
        String[] guard = FlowState.current();
        int i = indexFor(hash, this.mask);
        LongEntry prev = this.table[i];
        LongEntry e = prev;

        while(e != null) {
            if (guard != null) {
                return e;
            }

            LongEntry next = e.next;
            if (guard != null) {
                return e;
            }

            if (e.key == key) {
                ++this.modCount;
                --this.size;
                // Removing the head node replaces the bucket slot itself; otherwise the
                // predecessor is linked past the match.
                if (prev == e) {
                    this.table[i] = next;
                    if (guard == null) {
                        return e;
                    }
                } else {
                    prev.next = next;
                }
                break;
            }

            prev = e;
            e = next;
            if (guard != null) {
                break;
            }
        }

        // After a break e is the unlinked match; if the loop ran off the chain it is null, meaning
        // the key was absent.
        return e;
    }

    private void addEntry(int hash, long key, Object value, int bucketIndex) {
        LongEntry e = this.table[bucketIndex];
        String[] guard = FlowState.current();
        this.table[bucketIndex] = new LongEntry(hash, key, value, e);
        if (guard != null) {
            this.resize(this.size);
            return;
        }

        // Post-increment compares the old size: with threshold 3072 the 3073rd insertion sees
        // 3072, doubles to 8192 buckets and sets threshold to 6144.
        if (this.size++ >= this.threshold) {
            this.resize(2 * this.table.length);
        }

    }

    // Ratio of occupied buckets to stored entries.
    public double bucketUsage() {
        int count = 0;
        LongEntry[] entries = this.table;
        String[] guard = FlowState.current();
        int length = entries.length;

        for(int j = 0; j < length; ++j) {
            if (guard != null) {
                break;
            }

            LongEntry e = entries[j];
            if (e != null) {
                ++count;
            }
        }

        // With no entries this is 0.0 / 0.0, which gives NaN rather than an exception.
        return (double)count * 1.0 / (double)this.size;
    }

    public static int hashLong(long key) {
        return spreadLongHash(key);
    }
}
