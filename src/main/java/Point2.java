import java.io.Serializable;

/**
 * An integer point tied to the PointList that created it, but compared by x and y only. The owner
 * plays no part in equals or hashCode, so PointList.contains can find a stored point with a
 * freshly built probe.
 */
public class Point2
implements Serializable {
    public final PointList owner;
    private int x;
    private int y;

    public Point2(PointList pointList, int x, int y) {
        this.owner = pointList;
        this.x = x;
        this.y = y;
    }

    public int getX() {
        return this.x;
    }

    public int getY() {
        return this.y;
    }

    @Override
    public int hashCode() {
        // The hash is x * y, so equal points hash alike but many points collide: (2,3), (3,2) and
        // (1,6) all hash to 6, and any point on an axis hashes to 0.
        return this.x * this.y;
    }

    @Override
    public boolean equals(Object object) {
        String[] flowKeys = World2.flowKeys();
        try {
            boolean matches = object instanceof Point2;
            if (flowKeys != null) {
                return matches;
            }
            if (!matches) {
                return false;
            }
        }
        catch (WrappedException caught) {
            throw Point2.rethrow(caught);
        }
        // When flowKeys is null, this line is reached only after the instanceof check passed, so
        // the cast cannot fail.
        Point2 other = (Point2)object;
        if (other.x != this.x) {
            return false;
        }
        return other.y == this.y;
    }

    /**
     * Static accessors that PointList uses to read coordinates by index.
     */
    public static int xOf(Point2 point) {
        return point.x;
    }

    public static int yOf(Point2 point) {
        return point.y;
    }

    // Hands back the given exception unchanged so it can be rethrown.
    private static WrappedException rethrow(WrappedException exception) {
        return exception;
    }
}
