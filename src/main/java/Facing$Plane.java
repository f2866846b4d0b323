import java.util.Arrays;
import java.util.List;

/**
 * The planes of the faces: HORIZONTAL holds the four horizontal faces (Facing is Direction3).
 */
public final class Facing$Plane {
    /**
     * Fixed order north, east, south, west; the list can't grow or shrink.
     */
    public static final List<Direction3> HORIZONTAL = Arrays.asList(Direction3.NORTH, Direction3.EAST,
            Direction3.SOUTH, Direction3.WEST);

    private Facing$Plane() {
    }
}
