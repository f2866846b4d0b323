/*
 * Wraps a linked hash map so that keys are lowercased both when stored and when looked up, making
 * keys that differ only in letter case share one entry. Entries keep insertion order, and keySet,
 * values and entrySet return the backing map's views, which show the lowercased keys.
 */
import com.google.common.collect.Maps;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class CaseInsensitiveMap implements Map {
    private final Map backing = Maps.newLinkedHashMap();

    public int size() {
        return this.backing.size();
    }

    public boolean isEmpty() {
        return this.backing.isEmpty();
    }

    /**
     * The key's toString() text is what gets matched, so a non-string key works by its text, and a
     * null key throws NullPointerException.
     */
    public boolean containsKey(Object key) {
        return this.backing.containsKey(key.toString().toLowerCase());
    }

    public boolean containsValue(Object value) {
        // Values are compared as stored, with no case folding.
        return this.backing.containsValue(value);
    }

    public Object get(Object key) {
        return this.backing.get(key.toString().toLowerCase());
    }

    public Object putIgnoreCase(String key, Object value) {
        return this.backing.put(key.toLowerCase(), value);
    }

    public Object remove(Object key) {
        return this.backing.remove(key.toString().toLowerCase());
    }

    /**
     * Each key is cast to String, so a source map with non-string keys fails with
     * ClassCastException; a key whose lowercase form matches an earlier one overwrites that entry.
     */
    public void putAll(Map map) {
        Iterator iterator = map.entrySet().iterator();

        while(iterator.hasNext()) {
            Entry entry = (Entry)iterator.next();
            this.putIgnoreCase((String)entry.getKey(), entry.getValue());
        }

    }

    public void clear() {
        this.backing.clear();
    }

    public Set keySet() {
        return this.backing.keySet();
    }

    public Collection values() {
        return this.backing.values();
    }

    public Set entrySet() {
        return this.backing.entrySet();
    }

    public Object put(Object key, Object value) {
        return this.putIgnoreCase((String)key, value);
    }
}
