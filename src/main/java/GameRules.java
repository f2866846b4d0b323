/**
 * Switches of the renderer that other parts ask about.
 */
public class GameRules {

    private static boolean enabled;

    /** Whether the shader pipeline is on, which draws with the longer shader vertex formats. */
    public static boolean isEnabled() {
        return enabled;
    }

    /** Whether value matches pattern, where '*' stands for any run of characters and '?' for one. */
    public static boolean matches(String value, String pattern) {
        if (value == null || pattern == null) {
            return false;
        }
        // The whole pattern is quoted, and the quote is closed and reopened around each wildcard,
        // so every other character stays literal. For example, "a*b" becomes \Qa\E.*\Qb\E. The
        // value must match as a whole, not in part.
        return value.matches(java.util.regex.Pattern.quote(pattern).replace("*", "\\E.*\\Q").replace("?", "\\E.\\Q"));
    }

    /** A new array: the given one with value added at its end. */
    public static int[] append(int[] array, int value) {
        // The new last slot starts as 0 and is then overwritten.
        int[] longer = java.util.Arrays.copyOf(array, array.length + 1);
        longer[array.length] = value;
        return longer;
    }

    /** A new array of the same element type: the given one with value added at its end. */
    public static Object[] appendElement(Object[] array, Object value) {
        // copyOf keeps the runtime element type, so a String[] stays a String[], and a value of
        // another type throws ArrayStoreException.
        Object[] longer = java.util.Arrays.copyOf(array, array.length + 1);
        longer[array.length] = value;
        return longer;
    }

    /** The values separated by ", "; empty for no array. */
    public static String format(int[] array) {
        if (array == null) {
            return "";
        }
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < array.length; ++i) {
            // The separator goes before every value but the first: {1, 2} gives "1, 2", and an
            // empty array gives "".
            text.append(i > 0 ? ", " : "").append(array[i]);
        }
        return text.toString();
    }

    /** Whether the cutout layers are optimized (mipmapped cutouts drawn as plain cutouts). */
    public static boolean isOptimized() {
        return false;
    }

    /** Whether render chunks compute the shader vertex normals: with the shader pipeline. */
    public static boolean useNormals() {
        return enabled;
    }

    /** Whether the chunk lists are drawn with lighting left on. */
    public static boolean isLighting() {
        return false;
    }

    /** Whether the shader pipeline sets up the vertex arrays of the chunk buffers. */
    public static boolean isCustomPipelineActive() {
        return enabled;
    }
}
