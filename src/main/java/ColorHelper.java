/**
 * Text forms of positions for crash reports.
 */
public final class ColorHelper {
    private ColorHelper() {
    }

    /** A position as "x,y,z" with two decimals each. */
    public static String format(double x, double y, double z) {
        return String.format(java.util.Locale.ROOT, "%.2f,%.2f,%.2f", x, y, z);
    }
}
