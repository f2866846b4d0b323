import java.util.UUID;

/**
 * Makes new keys, and the int arrays the biome layers fill.
 */
public final class IntArrays {
    private IntArrays() {
    }

    /** A key no earlier call gave. */
    public static String newKey() {
        return UUID.randomUUID().toString();
    }

    /** A new zeroed int array of the size (the biome layers' working areas). */
    public static int[] allocate(int size) {
        // Each call gives a fresh array, nothing is pooled, and the other names below all come
        // here.
        return new int[size];
    }

    public static int[] create(int size) {
        return allocate(size);
    }

    public static int[] newArray(int size) {
        return allocate(size);
    }

    public static int[] getIntArray(int size) {
        return allocate(size);
    }

    public static int[] obtain(int size) {
        return allocate(size);
    }
}
