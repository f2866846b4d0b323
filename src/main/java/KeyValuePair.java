/**
 * Immutable pair of a Direction3 key and a BlockPos2 value, both set once in the constructor
 * without null checks.
 */
public class KeyValuePair {
    private final Direction3 key;
    private final BlockPos2 value;

    public KeyValuePair(Direction3 key, BlockPos2 value) {
        this.key = key;
        this.value = value;
    }

    public Direction3 getKey() {
        return key;
    }

    public BlockPos2 getValue() {
        return value;
    }
}
