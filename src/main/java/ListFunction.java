import com.google.common.base.Function;

import java.util.Arrays;
import java.util.List;

/**
 * Guava function that maps each array to a list view of it, for use with Iterables.transform.
 */
public class ListFunction<T> implements Function<T[], List<T>> {

    private ListFunction() {}

    @Override
    public List<T> apply(T[] array) {
        // Arrays.asList gives a fixed-size view backed by the array, so set writes through and add
        // or remove throw.
        return Arrays.asList(array);
    }

    public ListFunction(IterableUtilsAccess access) {
        this();
    }

}
