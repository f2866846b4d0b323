import java.util.UUID;

/**
 * Makes new keys.
 */
public final class IntArrays {
    private IntArrays() {
    }

    /** A key no earlier call gave. */
    public static String newKey() {
        return UUID.randomUUID().toString();
    }
}
