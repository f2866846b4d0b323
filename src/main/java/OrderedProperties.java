import java.util.Collections;
import java.util.Enumeration;
import java.util.LinkedHashSet;
import java.util.Properties;
import java.util.Set;

/**
 * Extension of Properties that keeps track of the order in which entries are inserted.
 */
public class OrderedProperties extends Properties
{
    private final Set insertedKeys = new LinkedHashSet();

    @Override
    public synchronized Object put(Object key, Object value)
    {
        // A LinkedHashSet ignores repeat adds, so putting an existing key again keeps its first
        // position.
        insertedKeys.add(key);
        return super.put(key, value);
    }

    @Override
    public Set keySet()
    {
        Set keySet = super.keySet();
        // Keys removed through the Properties methods would otherwise stay listed here.
        insertedKeys.retainAll(keySet); // Remove any keys no longer in the properties
        return Collections.unmodifiableSet(insertedKeys);
    }

    @Override
    public synchronized Enumeration keys()
    {
        // Keys come back in insertion order, not hash order.
        return Collections.enumeration(keySet());
    }
}
