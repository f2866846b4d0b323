/**
 * Builds a table indexed by Direction3 ordinal that maps NORTH, SOUTH, WEST and EAST to 1 through
 * 4, leaving every other constant at 0.
 */
public class EnumOrdinalMap {
    public static final int[] ordinalMap;

    static {
        ordinalMap = new int[Direction3.values().length];
        try {
            // Each constant gets its own try, so if one is missing only its slot stays 0 and the
            // rest are still filled.
            EnumOrdinalMap.ordinalMap[Direction3.NORTH.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }

        try {
            EnumOrdinalMap.ordinalMap[Direction3.SOUTH.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }

        try {
            EnumOrdinalMap.ordinalMap[Direction3.WEST.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }

        try {
            EnumOrdinalMap.ordinalMap[Direction3.EAST.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
    }
}
