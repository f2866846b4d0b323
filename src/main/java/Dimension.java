/**
 * The world's difficulty, stored by id in the level data. FULL_RATE is another name for HARD.
 */
public enum Dimension {
    UNLIT(0),
    HALF_RATE(1),
    NORMAL(2),
    HARD(3);

    public static final Dimension FULL_RATE = HARD;

    private final int id;

    Dimension(int id) {
        this.id = id;
    }

    public int getId() {
        return this.id;
    }

    /** The difficulty's id as the factor that local difficulty is scaled by. */
    public float getBrightnessScale() {
        // Returns the id as a float, from 0 to 3.
        return this.id;
    }

    public static Dimension byId(int id) {
        // floorMod wraps any id: 4 gives UNLIT and -1 gives HARD.
        return values()[Math.floorMod(id, values().length)];
    }
}
