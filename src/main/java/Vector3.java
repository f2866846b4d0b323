/**
 * A mutable point of three doubles, with in-place offsets and straight-line distance.
 */
public class Vector3 {

    public double x;
    public double y;
    public double z;

    public Vector3(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }

    public double getZ() {
        return z;
    }
    public void addY(double y) {
        this.y+=y;
    }
    /**
     * Changes this vector in place instead of returning a new one.
     */
    public void offset(double x, double y, double z) {
        this.y+=y;
        this.x+=x;
        this.z+=z;
    }
    /**
     * Euclidean distance: from (0,0,0) to (3,4,0) it is sqrt(9+16) = 5.
     */
    public double distanceTo(Vector3 vector) {
        double x = this.x - vector.getX();
        double y = this.y - vector.getY();
        double z = this.z - vector.getZ();
        return Math.sqrt(x * x + y * y + z * z);
    }
}
