import java.util.Collections;
import java.util.Iterator;

/**
 * Iterable over arrays of elementType, built from an array of source iterables. With at least one
 * source it hands iteration to FlatIterator; with none it yields exactly one empty array.
 */
public class FlatIterable<T> implements Iterable<T[]> {

    private final Class<T> elementType;
    private final Iterable<T>[] iterables;

    private FlatIterable(Class<T> elementType, Iterable<T>[] iterables) {
        this.elementType = elementType;
        this.iterables = iterables;
    }

    @Override
    public Iterator<T[]> iterator() {
        String[] strings = World2.getStrings();

        Object[] obj = iterables;

        if (strings == null) {
            if (iterables.length > 0) {
                return new FlatIterator(elementType, iterables, null);
            }

            // Without any iterables a single empty array is produced
            obj = IterableUtils.createArray(elementType, 0);
        }

        return Collections.singletonList((T[]) obj).iterator();
    }

    /**
     * The access argument is ignored and only the fields are set.
     */
    public FlatIterable(Class<T> elementType, Iterable<T>[] iterables, IterableUtilsAccess access) {
        this(elementType, iterables);
    }

}
