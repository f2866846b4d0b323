import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * A curve's node in a {@link Registry} (an attribute's value on an entity): a base value and the
 * changes ({@link Entity5}) made to it, found by their id or by how they apply. Its value is the
 * base with the changes applied as each says (the multiplying ones last), passed through the curve;
 * it is worked out again after the node is invalidated.
 */
public class NodeEntry implements EntityRegistry {

    private final Registry registry;
    private final Curve curve;
    private final Map<UUID, Entity5> changes = new HashMap<>();
    private double baseValue;
    private double value;
    /**
     * Starts stale, so the first read works the value out.
     */
    private boolean stale = true;

    public NodeEntry(Registry registry, Curve curve) {
        this.registry = registry;
        this.curve = curve;
        // The base starts at the curve's default value.
        this.baseValue = curve.getPeriod();
    }

    @Override
    public Curve getBorder() {
        return this.curve;
    }

    @Override
    public double getSpeed() {
        return this.baseValue;
    }

    @Override
    public void setSpeed(double value) {
        this.baseValue = value;
        this.changed();
    }

    /** The changes that apply the given way. */
    @Override
    public Collection getEntitiesInChunk(int operation) {
        List<Entity5> found = new ArrayList<>();
        for (Entity5 change : this.changes.values()) {
            if (change.getOperation() == operation) {
                found.add(change);
            }
        }
        return found;
    }

    @Override
    public Collection getAllEntities() {
        return new ArrayList<>(this.changes.values());
    }

    /** Adds the change; false when one with its id is there already. */
    @Override
    public boolean addEntity(Entity5 change) {
        // An id already present is refused and the existing change stays; updateEntity replaces it
        // instead.
        if (this.changes.containsKey(change.getId())) {
            return false;
        }
        this.changes.put(change.getId(), change);
        this.changed();
        return true;
    }

    @Override
    public Entity5 findEntityByUuid(UUID id) {
        return this.changes.get(id);
    }

    @Override
    public void removeEntity(Entity5 change) {
        // Removal goes by id. An unknown id changes nothing and does not mark the node dirty.
        if (this.changes.remove(change.getId()) != null) {
            this.changed();
        }
    }

    /** Puts the change in the place of the one with its id. */
    @Override
    public void updateEntity(Entity5 change) {
        this.changes.put(change.getId(), change);
        this.changed();
    }

    /** Works the value out now if it is stale. */
    @Override
    public void tick() {
        if (this.stale) {
            // Operation 0 adds its amount. Operation 1 adds base times amount, always against the
            // base rather than the running total. Operation 2 multiplies the running result. For
            // example, base 10 with +2, then 0.5, then 0.2 gives 12, then 17, then 20.4.
            double result = this.baseValue;
            for (Object change : this.getEntitiesInChunk(0)) {
                result += ((Entity5) change).getAmount();
            }
            for (Object change : this.getEntitiesInChunk(1)) {
                result += this.baseValue * ((Entity5) change).getAmount();
            }
            for (Object change : this.getEntitiesInChunk(2)) {
                result *= 1.0 + ((Entity5) change).getAmount();
            }
            // The result goes through the curve before it is stored.
            this.value = this.curve.valueAt(result);
            this.stale = false;
        }
    }

    @Override
    public double getElapsedTime() {
        // Reading the value recomputes it first if it is stale.
        this.tick();
        return this.value;
    }

    /**
     * Marks the value stale only; the registry is not told, unlike changed().
     */
    public void invalidate() {
        this.stale = true;
    }

    private void changed() {
        this.invalidate();
        // Every change both invalidates the value and tells the registry.
        this.registry.markDirty(this);
    }
}
