/**
 * Read-only access to a three-component size or position as doubles.
 */
public interface Dimensions {
    double getX();
    double getY();
    double getZ();
}
