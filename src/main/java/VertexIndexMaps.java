/*Switch table mapping each Direction3 ordinal to its case number*/

public final class VertexIndexMaps
{
    /**
     * Indexed by Direction3 ordinal; DOWN through EAST map to 1 to 6, and any other constant keeps
     * the default 0.
     */
    public static final int[] DIRECTION_CASES;

    static {
        DIRECTION_CASES = new int[Direction3.values().length];
        // Each store has its own try, so a constant absent at run time skips only that slot
        // through NoSuchFieldError while the rest are still filled.
        try {
            DIRECTION_CASES[Direction3.DOWN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            DIRECTION_CASES[Direction3.UP.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            DIRECTION_CASES[Direction3.NORTH.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            DIRECTION_CASES[Direction3.SOUTH.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            DIRECTION_CASES[Direction3.WEST.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            DIRECTION_CASES[Direction3.EAST.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
    }
}
