/*
 * Wraps a raw ArrayList and keeps a running count of its non-null elements, so getNonNullCount
 * answers without scanning. insert, add and clear update the count directly; set and removeAt
 * update it only when World2.b() returns null. compact drops null entries in place, keeping
 * element order. It does so only once the list is longer than its starting capacity and the share
 * of non-null entries has fallen to the load factor or below. The read methods pass straight
 * through to the list.
 */
import java.util.ArrayList;

/**
 * An ArrayList wrapper that keeps count of its non-null elements and can
 * remove null entries in place with {@link #compact()}.
 */
public class CompactingList {
    private ArrayList elements = null;
    /**
     * The starting capacity given to the ArrayList; compact also uses it as the size at or below
     * which it does nothing.
     */
    private int capacity = 0;
    /**
     * The highest ratio of non-null elements to size at which compact still runs.
     */
    private float loadFactor = 1;
    private int nonNullCount = 0;

    public CompactingList() {
        this(10, 0.75f);
    }

    public CompactingList(int capacity) {
        this(capacity, 0.75f);
    }

    public CompactingList(int capacity, float loadFactor) {
        elements = new ArrayList(capacity);
        this.capacity = capacity;
        this.loadFactor = loadFactor;
    }

    /**
     * Like ArrayList.add(int, Object), this throws for an index outside 0..size(), but the count
     * has already been raised by then.
     */
    public void insert (int index, Object element) {
        if (element != null) {
            nonNullCount++;
        }
        elements.add(index, element);
    }

    public boolean add(Object element) {
        if (element != null) {
            nonNullCount++;
        }
        return elements.add(element);
    }

    public Object set(int index, Object element) {
        String[] c = World2.b();
        Object oldElement = elements.set(index, element);
        if (c != null) {
            return element;
        }
        // A same-reference replacement leaves the count unchanged. Otherwise null to non-null adds
        // one and non-null to null subtracts one.
        if (element == oldElement) {
            return oldElement;
        }
        if (oldElement == null) {
            nonNullCount++;
        }
        if (element == null) {
            nonNullCount--;
        }
        return oldElement;
    }

    public Object removeAt(int index) {
        String[] c = World2.b();
        Object removedElement = elements.remove(index);

        // When World2.b() returns non-null, the element is still removed but the count is left as
        // it was.
        if (c == null) {
            if (removedElement != null) {
                nonNullCount--;
            }
        }
        return removedElement;
    }

    public void clear() {
        elements.clear();
        nonNullCount = 0;
    }

    public void compact() {
        String[] c = World2.b();
        if (c != null) {
            return;
        }

        // An empty list only resets the counter here.
        if (nonNullCount <= 0 && elements.size() <= 0) {
            clear();
            return;
        }
        // Only compacts once the list has outgrown its initial capacity and is sparse enough.
        if (elements.size() <= capacity) {
            return;
        }
        // With capacity 10, 20 elements and 12 non-null, the ratio is 0.6. That is at or below the
        // default 0.75, so the list is compacted to 12 elements.
        float fillRatio = nonNullCount * 1f / elements.size();
        boolean shouldCompact = fillRatio <= loadFactor;
        if (!shouldCompact) {
            return;
        }
        // w is the next write slot. Each non-null element read at r moves down to w, so order is
        // kept. nonNullCount stays correct because only nulls are discarded.
        int w = 0;

        for (int r = w; r < elements.size(); ++r) {
            Object element = elements.get(r);

            if (element != null) {
                if (r != w) {
                    elements.set(w, element);
                }

                ++w;
            }
        }

        // Removes all trailing slots left over after the shift in one subList clear.
        if (elements.size() > w) {
            elements.subList(w, elements.size()).clear();
        }
    }

    public boolean contains(Object element) {
        return elements.contains(element);
    }

    public Object get(int index) {
        return elements.get(index);
    }

    public boolean isEmpty() {
        return elements.isEmpty();
    }

    public int size() {
        return elements.size();
    }

    public int getNonNullCount() {
        return nonNullCount;
    }
}
