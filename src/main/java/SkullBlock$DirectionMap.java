/**
 * Maps each Direction3 ordinal to a small code: UP 1, NORTH 2, SOUTH 3, WEST 4, EAST 5, and any
 * other constant keeps 0. Each assignment catches NoSuchFieldError, so a constant absent at run
 * time leaves its slot at 0.
 */
public class SkullBlock$DirectionMap {
    public static final int[] directionMap = new int[Direction3.values().length];

    static {
        try {
            directionMap[Direction3.UP.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            directionMap[Direction3.NORTH.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            directionMap[Direction3.SOUTH.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            directionMap[Direction3.WEST.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            directionMap[Direction3.EAST.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
    }
}
