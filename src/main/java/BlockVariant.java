/**
 * The variants of stone bricks, by metadata.
 */
public final class BlockVariant {

    public static final int DEFAULT_META = 0;
    public static final int CRACKED_META = 2;

    /**
     * Holds only metadata constants, so it is never instantiated.
     */
    private BlockVariant() {
    }
}
