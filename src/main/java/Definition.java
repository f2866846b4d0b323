/*
 * Named record holding string properties, one value per key where a later put replaces the earlier
 * one, plus a set of string flags. applyAll pushes matching property values into Attribute objects
 * by key, and putAll merges another record's properties in.
 */
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class Definition implements PropertyHolder {
    private final String name;
    private final Map properties = new HashMap();
    private final Set flags = new HashSet();

    public Definition(String string) {
        this.name = string;
    }

    public String getName() {
        return this.name;
    }

    public void setProperty(String string, String string2) {
        this.properties.put(string, string2);
    }

    /**
     * On the path where World2.guard() is null, a null argument returns at once; otherwise the
     * other record's properties are copied here, replacing values under equal keys.
     */
    public void putAll(Definition definition) {
        Definition definition2 = definition;
        if (World2.guard() == null) {
            if (definition == null) {
                return;
            }
            definition2 = this;
        }
        definition2.properties.putAll(definition.properties);
    }

    /**
     * Looks up each attribute's key in properties and calls apply with the stored value;
     * attributes whose key has no property are skipped.
     */
    public void applyAll(Attribute[] attributeArray) {
        Attribute[] attributeArray2 = attributeArray;
        String[] stringArray = World2.guard();
        int n = attributeArray2.length;
        int n2 = 0;
        String[] stringArray2 = stringArray;
        while (n2 < n) {
            Attribute attribute = attributeArray2[n2];
            String string = attribute.getKey();
            String string2 = (String)this.properties.get(string);
            if (stringArray2 != null) break;
            if (string2 != null) {
                attribute.apply(string2);
            }
            if (stringArray2 == null) {
                ++n2;
                continue;
            }
            break;
        }
    }

    public String[] getPropertyNames() {
        // Snapshot of the keys in HashMap order, which is unspecified; an empty record gives an
        // empty array.
        return (String[])this.properties.keySet().toArray(new String[0]);
    }

    public String getProperty(String string) {
        return (String)this.properties.get(string);
    }

    public void addFlag(String string) {
        this.flags.add(string);
    }

    public Collection getFlags() {
        // Returns a copy, so callers can change it without touching this record's flags.
        return new HashSet(this.flags);
    }

    public void addFlags(Collection collection) {
        this.flags.addAll(collection);
    }

    public boolean hasFlag(String string) {
        return this.flags.contains(string);
    }
}
