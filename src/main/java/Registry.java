import com.google.common.collect.HashMultimap;
import com.google.common.collect.Multimap;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

/**
 * A table of an entity's named entries (its attributes), which effects change when they start and
 * end; subclasses define how entries are found and registered.
 */
public class Registry {

    protected final Map<String, Object> entries = new HashMap<>();
    /**
     * May be null; get then looks no further.
     */
    protected final Registry parent;

    /** The nodes (one a curve: an attribute's value on the entity), by curve and by the curve's name. */
    private final Map<Curve, EntityRegistry> nodesByCurve = new HashMap<>();
    private final Map<String, EntityRegistry> nodesByName = new HashMap<>();
    /** The curves that share a border, under that border; no file files any curve here yet. */
    protected final Multimap<Curve, Curve> curvesByBorder = HashMultimap.create();

    public Registry() {
        this(null);
    }

    /** A table that falls back on the parent (which may be null) for what it lacks. */
    public Registry(Registry parent) {
        this.parent = parent;
    }

    public EntityRegistry findByCurve(Curve curve) {
        return this.nodesByCurve.get(curve);
    }

    public EntityRegistry findNode(String name) {
        return this.nodesByName.get(name);
    }

    /** Makes the curve's node and files it under the curve and its name. */
    public EntityRegistry registerNode(Curve curve) {
        EntityRegistry node = this.createNode(curve);
        this.nodesByCurve.put(curve, node);
        // A second curve with the same name replaces the first here, but both stay in
        // nodesByCurve.
        this.nodesByName.put(curve.getName(), node);
        return node;
    }

    public EntityRegistry createNode(Curve curve) {
        return new NodeEntry(this, curve);
    }

    /** Told when a node's value changes; this table keeps no record of it. */
    public void markDirty(EntityRegistry node) {
    }

    public Collection<EntityRegistry> getAllNodes() {
        // A live view of the map: nodes registered later show up in it.
        return this.nodesByCurve.values();
    }

    /** The entry under the key, here or in the parent; null when there is none. */
    public Object get(String key) {
        Object entry = this.entries.get(key);
        // A null entry falls through to the parent, so storing null cannot hide the parent's
        // entry.
        return entry == null && this.parent != null ? this.parent.get(key) : entry;
    }

    private final java.util.List<String> ids = new java.util.ArrayList<>();

    /** The entry under the key when it is of the type; null otherwise. */
    public Object lookup(Class type, String key) {
        Object entry = this.get(key);
        // isInstance is false for null, so a missing key also gives null.
        return type.isInstance(entry) ? entry : null;
    }

    public void register(String key, RegistryEntry entry) {
        this.entries.put(key, entry);
        // Registering a key again replaces its entry but keeps its first id.
        if (!this.ids.contains(key)) {
            this.ids.add(key);
        }
    }

    /** The key's place in the order of registration; -1 for a key never registered. */
    public int getId(String key) {
        // A linear search over every registered key.
        return this.ids.indexOf(key);
    }

    public void clear() {
        // Ids restart from 0 for keys registered after this. The parent is left as it is.
        this.entries.clear();
        this.ids.clear();
    }
}
