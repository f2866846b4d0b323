import com.google.common.collect.Iterables;
import com.google.common.collect.Lists;

import java.lang.reflect.Array;
import java.util.Iterator;
import java.util.List;

/**
 * Helpers that turn an iterable of iterables into arrays or lists of elements. flattenTyped copies
 * the outer iterable into an array and wraps it in FlatIterable; flatten does the same with Object
 * as the element type and then maps each array to a list.
 */
public class IterableUtils {

    public static <T> Iterable<T[]> flattenTyped(Class<T> type, Iterable<? extends Iterable<? extends T>> i) {
        return new FlatIterable<T>(type, (Iterable<T>[]) toTypedArray(Iterable.class, i), null);
    }

    public static <T> Iterable<List<T>> flatten(Iterable<? extends Iterable<? extends T>> i) {
        Iterable iterable = flattenTyped(Object.class, i);
        // Iterables.transform is lazy, so each array becomes a list only as it is fetched.
        return toLists(iterable);
    }

    private static <T> Iterable<List<T>> toLists(Iterable<T[]> iterable) {
        return Iterables.transform(iterable, new ListFunction<T>(null));
    }

    private static <T> T[] toTypedArray(Class<T> type, Iterable<? extends T> iterable) {
        List<T> list = Lists.newArrayList();

        String[] strings = World2.getStrings();

        Iterator<? extends T> iterator = iterable.iterator();

        // Elements are copied in order; with a non-null World2.getStrings() the loop stops after
        // reading the first element and adds none.
        while (iterator.hasNext()) {
            T element = iterator.next();
            if (strings != null) {
                break;
            }
            list.add(element);
        }

        // The target array is sized to the list, so toArray fills it exactly and returns that same
        // array.
        return list.toArray(newArray(type, list.size()));
    }

    private static <T> T[] newArray(Class<T> type, int size) {
        // Array.newInstance makes the runtime component type equal type, so the cast to T[] holds.
        return (T[]) ((Object[]) Array.newInstance(type, size));
    }

    public static <T> T[] createArray(Class<T> type, int size) {
        return newArray(type, size);
    }

}
