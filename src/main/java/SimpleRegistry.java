/**
 * A registry that looks up its entries by key only.
 */
public class SimpleRegistry extends Registry {

    public SimpleRegistry() {
        super(null);
    }

    @Override
    public RegistryEntry lookup(Class type, String key) {
        // The type argument is ignored; entries are found by key alone.
        return (RegistryEntry) entries.get(key);
    }

    @Override
    public void clear() {
    }

    @Override
    public void register(String key, RegistryEntry entry) {
        this.entries.put(key, entry);
    }

    @Override
    public int getId(String key) {
        // Every key maps to id 0.
        return 0;
    }

}
