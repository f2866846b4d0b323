/** The kinds of wood that logs and leaves come in. */
public final class WoodBlock {
    /**
     * Holds only the enum and is never instantiated.
     */
    private WoodBlock() {
    }

    public enum WoodType {
        OAK, SPRUCE, BIRCH, JUNGLE
    }
}
