import com.google.common.collect.Maps;

import java.util.Iterator;
import java.util.Map;

/**
 * Keyed store over a map that subclasses choose through createMap; lookups of missing keys give
 * null.
 */
public class CacheBase implements Iterable {

    /**
     * Set from createMap while the constructor runs, so an override runs before the subclass's own
     * fields are set.
     */
    protected final Map map = this.createMap();

    public Map createMap() {
        return Maps.newHashMap();
    }

    public Object get(Object key) {
        return this.map.get(key);
    }

    /** Same as get; the name subclasses such as the default-value cache override. */
    public Object apply(Object key) {
        return this.get(key);
    }

    public void put(Object key, Object value) {
        this.map.put(key, value);
    }

    public void putEntry(Object key, Object value) {
        this.put(key, value);
    }

    /** Removes the key; true when something was held under it. */
    public boolean remove(Object key) {
        // A key whose stored value is null also gives false.
        return this.map.remove(key) != null;
    }

    @Override
    public Iterator iterator() {
        // Walks the values, not the keys.
        return this.map.values().iterator();
    }
}
