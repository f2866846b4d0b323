/**
 * The side a wall-mounted block faces, in metadata order (0 and 1 are vertical, 2 to 5 horizontal).
 * Each names the block face it points to: NONE is north (the default), UP south, RIGHT west and
 * LEFT east.
 */
public enum Direction {
    BOTTOM(Direction3.DOWN, Axis.Y),
    TOP(Direction3.UP, Axis.Y),
    NONE(Direction3.NORTH, Axis.Z),
    UP(Direction3.SOUTH, Axis.Z),
    RIGHT(Direction3.WEST, Axis.X),
    LEFT(Direction3.EAST, Axis.X);

    private final Direction3 face;
    private final Axis axis;

    Direction(Direction3 face, Axis axis) {
        this.face = face;
        this.axis = axis;
    }

    /** The direction of a metadata value; values outside 0 to 5 wrap around. */
    public static Direction fromMeta(int meta) {
        // The remainder comes first and then its absolute value: 7 gives 1 (TOP), and -7 also
        // gives 1, because -7 % 6 is -1.
        return values()[Math.abs(meta % values().length)];
    }

    /** The direction pointing to the given block face. */
    public static Direction fromFace(Direction3 face) {
        for (Direction direction : values()) {
            if (direction.face == face) {
                return direction;
            }
        }
        // Each face has one direction, so this is reached only for a null face.
        return NONE;
    }

    public int getMeta() {
        // Metadata is the ordinal, so the constants must stay in order, BOTTOM 0 to LEFT 5.
        return this.ordinal();
    }

    public Axis getAxis() {
        return this.axis;
    }

    /** The block face this direction points to. */
    public Direction3 getFace() {
        return this.face;
    }

    public Direction getOpposite() {
        // Goes through the faces: BOTTOM and TOP, NONE and UP, RIGHT and LEFT are pairs.
        return fromFace(this.face.getOpposite());
    }

    public enum Axis {
        X, Y, Z
    }
}
