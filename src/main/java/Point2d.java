import java.io.Serializable;

/**
 * A 2 element point that can be expressed in double precision floating point
 * representation.
 */
public class Point2d extends Tuple2d implements Serializable {
    public static final long serialVersionUID = 1133748791492571954L;

    public Point2d(double x, double y) {
        super(x, y);
    }

    public Point2d(double[] array) {
        super(array);
    }

    public Point2d(Point2d p1) {
        super(p1);
    }

    public Point2d(Vector2f2 v1) {
        super(v1);
    }

    public Point2d(Tuple2d t1) {
        super(t1);
    }

    public Point2d(IntVector2 t1) {
        super(t1);
    }

    public Point2d() {
        super();
    }

    /**
     * Returns the square of the Euclidean distance between two points.
     */
    public final double distanceSquaredTo(Point2d other) {
        double dx = this.x - other.x;
        double dy = this.y - other.y;

        // Skips the square root, so it costs less and still orders points the same way; from (0,0)
        // to (3,4) this gives 25.
        return (dx * dx + dy * dy);
    }

    /**
     * Returns the Euclidean distance to another point.
     */
    public final double distanceTo(Point2d other) {
        double dx = this.x - other.x;
        double dy = this.y - other.y;

        // From (0,0) to (3,4) this is sqrt(25) = 5.
        return Math.sqrt(dx * dx + dy * dy);
    }

    /**
     * Returns the difference between the two vectors using the L1 metric, also
     * known as Manhattan distance
     */
    public final double manhattanDistanceTo(Point2d other) {
        // From (0,0) to (3,4) this is 3 + 4 = 7.
        return (Math.abs(this.x - other.x) + Math.abs(this.y - other.y));
    }

    /**
     * Returns the difference between the two vectors using the Loo metric, also
     * known as "chess distance".
     */
    public final double chebyshevDistanceTo(Point2d other) {
        // From (0,0) to (3,4) this is max(3, 4) = 4.
        return Math.max(Math.abs(this.x - other.x), Math.abs(this.y - other.y));
    }
}
