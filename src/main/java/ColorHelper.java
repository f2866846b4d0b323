/**
 * Text forms of positions for crash reports.
 */
public final class ColorHelper {
    private ColorHelper() {
    }

    /** A position as "x,y,z" with two decimals each. */
    public static String format(double x, double y, double z) {
        // The root locale keeps the decimal point a '.' so it can't be confused with the comma
        // separators.
        return String.format(java.util.Locale.ROOT, "%.2f,%.2f,%.2f", x, y, z);
    }

    /** A block position with the chunk (16 blocks a side) and region (32 chunks a side) it lies in. */
    public static String blockPosText(BlockPos2 pos) {
        int x = pos.getX();
        int y = pos.getY();
        int z = pos.getZ();
        return String.format(java.util.Locale.ROOT, "World: (%d,%d,%d), Chunk: (at %d,%d,%d in %d,%d), Region: (%d,%d)",
                x, y, z, x & 15, y & 15, z & 15, x >> 4, z >> 4, x >> 9, z >> 9);
    }
}
