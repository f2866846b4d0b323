/*
 * Holds a four-component double point built on Tuple2. Its constructors copy from arrays or other
 * tuple types, and its methods measure distance to another point under several metrics or
 * normalise a point by its w.
 */
import java.io.Serializable;

public class Point4d extends Tuple2 implements Serializable {
    public final static long serialVersionUID = 1733471895962736949L;

    public Point4d(double x, double y, double z, double w) {
        super(x, y, z, w);
    }

    public Point4d(double array[]) {
        super(array);
    }

    public Point4d(Point4d p1) {
        super(p1);
    }

    public Point4d(Vector4f v1) {
        super(v1);
    }

    public Point4d(Tuple4 t1) {
        super(t1);
    }

    public Point4d(Tuple2 t1) {
        super(t1);
    }

    /**
     * Copies only x, y and z from the three-component source and sets w to 1.0, giving the point
     * in homogeneous form.
     */
    public Point4d(Vector34 p1) {
        super(p1.x, p1.y, p1.z, 1.0);
    }

    public Point4d() {
        super();
    }

    public final void setFromPoint(Vector34 p1) {
        x = p1.x;
        y = p1.y;
        z = p1.z;
        w = 1.0;
    }

    public final double distanceSquared(Point4d p1) {
        double dx = x - p1.x;
        double dy = y - p1.y;
        double dz = z - p1.z;
        // w counts as a full fourth axis, so two points that differ only in w are still a nonzero
        // distance apart.
        double dw = w - p1.w;
        return dx * dx + dy * dy + dz * dz + dw * dw;
    }

    public final double distance(Point4d p1) {
        double dx = x - p1.x;
        double dy = y - p1.y;
        double dz = z - p1.z;
        double dw = w - p1.w;
        return Math.sqrt(dx * dx + dy * dy + dz * dz + dw * dw);
    }

    public final double manhattanDistance(Point4d p1) {
        return (Math.abs(x - p1.x) + Math.abs(y - p1.y) + Math.abs(z - p1.z) + Math.abs(w - p1.w));
    }

    /**
     * Returns the largest absolute difference over the four axes; for example, (0,0,0,1) against
     * (3,1,0,1) gives 3.
     */
    public final double chebyshevDistance(Point4d p1) {
        return Math.max(Math.max(Math.abs(x - p1.x), Math.abs(y - p1.y)), Math.max(Math.abs(z - p1.z), Math.abs(w - p1.w)));
    }

    /**
     * Divides p1's x, y and z by p1.w and sets w to 1.0, so (2,4,6,2) becomes (1,2,3,1); p1.w must
     * be nonzero for finite results.
     */
    public final void homogenize(Point4d p1) {
        double oneOverW = 1.0 / p1.w;
        x = p1.x * oneOverW;
        y = p1.y * oneOverW;
        z = p1.z * oneOverW;
        w = 1.0;
    }
}
