/*
 * Extends an indexed bi-map with a fallback: when putAt stores a value equal to the key given at
 * construction, that entry's item key becomes the default that get and getAt return in place of
 * null.
 */
import org.apache.commons.lang3.Validate;

public class DefaultingList extends IndexedBiMap {
    private final Object key;
    private Object defaultValue;

    public DefaultingList(Object o) {
        key = o;
    }

    @Override
    public void putAt(int i, Object value, Object itemKey) {
        // A later matching putAt replaces the default; before any match, lookups that find nothing
        // still return null.
        if (key.equals(value)) {
            defaultValue = itemKey;
        }

        super.putAt(i, value, itemKey);
    }

    public void validateKey() {
        Validate.notNull(key);
    }

    @Override
    public Object get(Object key) {
        Object result = super.get(key);
        return result == null ? defaultValue : result;
    }

    @Override
    public Object getAt(int index) {
        Object result = super.getAt(index);
        return result == null ? defaultValue : result;
    }
}
