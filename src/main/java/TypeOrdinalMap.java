/**
 * Maps each Direction3 constant's ordinal to a fixed code, from DOWN as 1 through EAST as 6, in a
 * table sized to Direction3.values(). A NoSuchFieldError for a missing constant is swallowed,
 * which leaves that slot at 0, as are any unlisted ones.
 */
public class TypeOrdinalMap {
    public static final int[] ordinals = new int[Direction3.values().length];

    static {
        try {
            ordinals[Direction3.DOWN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }

        try {
            ordinals[Direction3.UP.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }

        try {
            ordinals[Direction3.NORTH.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }

        try {
            ordinals[Direction3.SOUTH.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }

        try {
            ordinals[Direction3.WEST.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }

        try {
            ordinals[Direction3.EAST.ordinal()] = 6;
        } catch (NoSuchFieldError e) {
        }

    }
}
