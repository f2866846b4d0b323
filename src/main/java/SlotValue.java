/** A container's lock: the name a key must carry to open it; an empty name locks nothing. */
public class SlotValue {
    public static final SlotValue EMPTY = new SlotValue("");

    private final String key;

    public SlotValue(String key) {
        this.key = key;
    }

    public boolean isEmpty() {
        // The key must be non-null, since this reads it.
        return this.key.isEmpty();
    }
}
