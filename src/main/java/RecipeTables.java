/**
 * Builds fixed nine-entry Buffers of ChunkManager settings and keeps one of them as a shared
 * default. Each build method creates a new Buffer, while fillTable clears a buffer passed in by
 * the caller and refills it in place. The lists differ in a single entry each: buildDefaultSet
 * changes the fourth entry to (1, GAMMA, THREE, 2), and buildDefaultTable changes the second to
 * (BETA, FOUR). buildAltSet and fillTable add identical entries.
 */
public class RecipeTables {

    /**
     * Tier values rise in steps of 2, from 8 up to 14.
     */
    public static final int TIER_LOW = 8, TIER_MID_LOW = 10,
    TIER_MID_HIGH = 12, TIER_HIGH = 14;

    /**
     * Built once when the class loads, so every caller shares this one Buffer and sees any change
     * made through it.
     */
    public static final Buffer DEFAULT_TABLE = buildDefaultTable();

    /** Whether drawing uses these shader formats: while the shader pipeline is on. */
    public static boolean useAlternateFormat() {
        return GameRules.isEnabled();
    }

    /**
     * Returns a new Buffer on each call, so a caller may change it without touching DEFAULT_TABLE.
     */
    public static Buffer buildDefaultSet() {
        Buffer buffer = new Buffer();
        buffer.add(new ChunkManager(0, Kind.ALPHA, OrientationKind.ONE, 3));
        buffer.add(new ChunkManager(0, Kind.BETA, OrientationKind.TWO, 4));
        buffer.add(new ChunkManager(0, Kind.ALPHA, OrientationKind.THREE, 2));
        // Unlike every other list here, this entry uses first argument 1 and orientation THREE
        // instead of 0 and FOUR.
        buffer.add(new ChunkManager(1, Kind.GAMMA, OrientationKind.THREE, 2));
        buffer.add(new ChunkManager(0, Kind.DELTA, OrientationKind.FIVE, 3));
        buffer.add(new ChunkManager(0, Kind.DELTA, OrientationKind.FOUR, 1));
        buffer.add(new ChunkManager(0, Kind.ALPHA, OrientationKind.FOUR, 2));
        buffer.add(new ChunkManager(0, Kind.GAMMA, OrientationKind.FOUR, 4));
        buffer.add(new ChunkManager(0, Kind.GAMMA, OrientationKind.FOUR, 4));
        return buffer;
    }

    public static Buffer buildAltSet() {
        Buffer buffer = new Buffer();
        buffer.add(new ChunkManager(0, Kind.ALPHA, OrientationKind.ONE, 3));
        buffer.add(new ChunkManager(0, Kind.BETA, OrientationKind.TWO, 4));
        buffer.add(new ChunkManager(0, Kind.ALPHA, OrientationKind.THREE, 2));
        buffer.add(new ChunkManager(0, Kind.GAMMA, OrientationKind.FOUR, 2));
        buffer.add(new ChunkManager(0, Kind.DELTA, OrientationKind.FIVE, 3));
        buffer.add(new ChunkManager(0, Kind.DELTA, OrientationKind.FOUR, 1));
        buffer.add(new ChunkManager(0, Kind.ALPHA, OrientationKind.FOUR, 2));
        buffer.add(new ChunkManager(0, Kind.GAMMA, OrientationKind.FOUR, 4));
        buffer.add(new ChunkManager(0, Kind.GAMMA, OrientationKind.FOUR, 4));
        return buffer;
    }

    public static Buffer buildDefaultTable() {
        Buffer buffer = new Buffer();
        buffer.add(new ChunkManager(0, Kind.ALPHA, OrientationKind.ONE, 3));
        // The only entry that pairs BETA with orientation FOUR; the other lists use TWO.
        buffer.add(new ChunkManager(0, Kind.BETA, OrientationKind.FOUR, 4));
        buffer.add(new ChunkManager(0, Kind.ALPHA, OrientationKind.THREE, 2));
        buffer.add(new ChunkManager(0, Kind.GAMMA, OrientationKind.FOUR, 2));
        buffer.add(new ChunkManager(0, Kind.DELTA, OrientationKind.FIVE, 3));
        buffer.add(new ChunkManager(0, Kind.DELTA, OrientationKind.FOUR, 1));
        buffer.add(new ChunkManager(0, Kind.ALPHA, OrientationKind.FOUR, 2));
        buffer.add(new ChunkManager(0, Kind.GAMMA, OrientationKind.FOUR, 4));
        buffer.add(new ChunkManager(0, Kind.GAMMA, OrientationKind.FOUR, 4));
        return buffer;
    }

    public static void fillTable(Buffer buffer) {
        // Clearing first leaves exactly these nine entries, whatever the buffer held; passing
        // DEFAULT_TABLE would replace the shared default with this list.
        buffer.clear();
        buffer.add(new ChunkManager(0, Kind.ALPHA, OrientationKind.ONE, 3));
        buffer.add(new ChunkManager(0, Kind.BETA, OrientationKind.TWO, 4));
        buffer.add(new ChunkManager(0, Kind.ALPHA, OrientationKind.THREE, 2));
        buffer.add(new ChunkManager(0, Kind.GAMMA, OrientationKind.FOUR, 2));
        buffer.add(new ChunkManager(0, Kind.DELTA, OrientationKind.FIVE, 3));
        buffer.add(new ChunkManager(0, Kind.DELTA, OrientationKind.FOUR, 1));
        buffer.add(new ChunkManager(0, Kind.ALPHA, OrientationKind.FOUR, 2));
        buffer.add(new ChunkManager(0, Kind.GAMMA, OrientationKind.FOUR, 4));
        buffer.add(new ChunkManager(0, Kind.GAMMA, OrientationKind.FOUR, 4));
    }
}
