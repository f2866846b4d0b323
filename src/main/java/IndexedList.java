import com.google.common.base.Predicates;
import com.google.common.collect.Iterators;
import com.google.common.collect.Lists;

import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.List;

/**
 * Two-way table between objects and small integer ids: ids index a list, objects are found by
 * identity.
 */
public class IndexedList implements Iterable {

    /**
     * Keyed by identity, so equal but distinct objects each get an id of their own.
     */
    private final IdentityHashMap<Object, Integer> ids = new IdentityHashMap<>(512);
    private final List<Object> values = Lists.newArrayList();

    public void put(Object value, int id) {
        this.ids.put(value, id);
        // Pads with nulls up to the id so the set below is in range: id 5 in a list of size 2 adds
        // slots 2 to 5.
        while (this.values.size() <= id) {
            this.values.add(null);
        }
        this.values.set(id, value);
    }

    /** The id of the value, or -1 when it has none. */
    public int indexOf(Object value) {
        Integer id = this.ids.get(value);
        return id == null ? -1 : id;
    }

    /** The value with the id, or null when the id is out of range or free. */
    public Object get(int id) {
        return id >= 0 && id < this.values.size() ? this.values.get(id) : null;
    }

    @Override
    public Iterator iterator() {
        // Free slots are skipped, so values come in id order with no nulls.
        return Iterators.filter(this.values.iterator(), Predicates.notNull());
    }

    /** Same as indexOf: the id of the value, or -1. */
    public int getId(Object value) {
        return this.indexOf(value);
    }

    /** Every slot by id, free ids holding null. */
    public List getAll() {
        return this.values;
    }
}
