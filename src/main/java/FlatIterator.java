import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Walks the cartesian product of several iterables: each step yields one array holding an element
 * of every iterable, the last one varying fastest.
 */
public class FlatIterator<T> implements Iterator<T[]> {

    /**
     * Kept so each returned array can be created with the right runtime element type.
     */
    private final Class<T> elementType;
    private final Iterable<T>[] iterables;
    private final Iterator<T>[] iterators;
    private final T[] current;
    private boolean done;
    private boolean pending;

    public FlatIterator(Class<T> elementType, Iterable<T>[] iterables, IterableUtilsAccess access) {
        this.elementType = elementType;
        this.iterables = iterables;
        // One live iterator per iterable; current holds the element each one last gave, so it
        // always spells the next tuple to hand out.
        this.iterators = new Iterator[iterables.length];
        this.current = IterableUtils.createArray(elementType, iterables.length);
        for (int i = 0; i < iterables.length; i++) {
            this.iterators[i] = iterables[i].iterator();
            // Any empty iterable makes the whole product empty. Later iterables are still started,
            // but their tuple is never returned.
            if (!this.iterators[i].hasNext()) {
                this.done = true;
            } else {
                this.current[i] = this.iterators[i].next();
            }
        }
        // The first array is already filled in and waits to be handed out.
        this.pending = !this.done;
    }

    @Override
    public boolean hasNext() {
        // A tuple already prepared is reported without advancing again, so repeated hasNext calls
        // never skip one.
        if (this.pending || this.done) {
            return !this.done;
        }
        // Advance like an odometer: step the rightmost iterator with elements left and restart
        // every one to its right. With sizes 2 and 3, (a1, b3) is followed by (a2, b1).
        int i = this.iterators.length - 1;
        while (i >= 0 && !this.iterators[i].hasNext()) {
            i--;
        }
        if (i < 0) {
            this.done = true;
            return false;
        }
        this.current[i] = this.iterators[i].next();
        for (int j = i + 1; j < this.iterators.length; j++) {
            // Each iterable must yield the same non-empty run on every iterator() call, since the
            // next element is taken without checking.
            this.iterators[j] = this.iterables[j].iterator();
            this.current[j] = this.iterators[j].next();
        }
        this.pending = true;
        return true;
    }

    @Override
    public T[] next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        this.pending = false;
        // A fresh copy on every call, since current is overwritten by the next advance.
        T[] result = IterableUtils.createArray(this.elementType, this.current.length);
        System.arraycopy(this.current, 0, result, 0, this.current.length);
        return result;
    }
}
