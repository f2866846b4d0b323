import java.util.HashMap;
import java.util.Map;

/**
 * An entity's tracked data: values in numbered slots that an entity registers once (when it is
 * built) and then updates; a changed value is reported to the entity's {@link
 * Entity3#onDataWatcherUpdate(int)}.
 */
public class TrackedData {

    private final Entity3 owner;
    private final Map<Integer, Object> values = new HashMap<>();

    public TrackedData(Entity3 owner) {
        this.owner = owner;
    }

    /** Registers the slot with its first value; a slot is registered once. */
    public void register(int slot, Object value) {
        // A second registration throws instead of replacing the first value.
        if (this.values.containsKey(slot)) {
            throw new IllegalArgumentException("Tracked data slot " + slot + " is already registered");
        }
        this.values.put(slot, value);
    }

    /**
     * Same as register.
     */
    public void addObject(int slot, Object value) {
        this.register(slot, value);
    }

    /** Sets the registered slot's value; a value that differs from the held one is reported to the entity. */
    public void update(int slot, Object value) {
        if (!this.values.containsKey(slot)) {
            throw new IllegalArgumentException("Tracked data slot " + slot + " is not registered");
        }
        // put returns the old value, and Objects.equals handles nulls. Only a real change, such as
        // null to a value, is reported.
        if (!java.util.Objects.equals(this.values.put(slot, value), value)) {
            this.owner.onDataWatcherUpdate(slot);
        }
    }

    /**
     * Same as update.
     */
    public void updateObject(int slot, Object value) {
        this.update(slot, value);
    }

    public Object get(int slot) {
        // An unregistered slot gives null, just like a slot that holds null.
        return this.values.get(slot);
    }

    public String getWatchableString(int slot) {
        // A slot holding something other than a String throws a ClassCastException.
        return (String) this.values.get(slot);
    }
}
