/**
 * Keeps one BufferBuilder per ActionType in an array indexed by the enum's ordinal, each created
 * once with a fixed initial size. getCache and getCacheByIndex read that array directly, and
 * getBuffer and getBufferByIndex delegate to them, so both sets of names return the same
 * instances.
 */
public class CacheSet {
    private final BufferBuilder[] caches = new BufferBuilder[ActionType.values().length];

    public CacheSet() {
        this.caches[ActionType.TYPE_A.ordinal()] = new BufferBuilder(0x200000);
        this.caches[ActionType.TYPE_B.ordinal()] = new BufferBuilder(131072);
        this.caches[ActionType.TYPE_C.ordinal()] = new BufferBuilder(131072);
        this.caches[ActionType.TYPE_D.ordinal()] = new BufferBuilder(0x40000);
    }

    public BufferBuilder getCache(ActionType actionType) {
        return this.caches[actionType.ordinal()];
    }

    /**
     * An index outside the array throws ArrayIndexOutOfBoundsException, and any ActionType slot
     * the constructor does not fill returns null.
     */
    public BufferBuilder getCacheByIndex(int i) {
        return this.caches[i];
    }

    /** The names a render chunk's compile task uses. */
    public BufferBuilder getBuffer(ActionType actionType) {
        return this.getCache(actionType);
    }

    public BufferBuilder getBufferByIndex(int i) {
        return this.getCacheByIndex(i);
    }
}
