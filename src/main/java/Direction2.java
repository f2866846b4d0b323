import java.util.Arrays;

/** The sand's variant as the cave carver reads it: plain sand (HORIZONTAL) or red sand (VERTICAL). */
public final class Direction2 {
    public static final EnumSetBase AXIS = new EnumSetBase("variant", Plane.class, Arrays.asList(Plane.values()));

    private Direction2() {
    }

    public enum Plane {
        /**
         * The order sets each value's index, with HORIZONTAL first.
         */
        HORIZONTAL, VERTICAL
    }
}
