import org.lwjgl.util.vector.Vector3f;

/**
 * An immutable record of a ray hit: its position, the axis plane it struck, its distance and an
 * inverted flag.
 */
public class RayIntersection {
    public final Vector3f position;
    public final Axis kind;
    public final float distance;
    public final boolean inverted;

    public RayIntersection(Vector3f position, Axis displayPlane, float distance, boolean inverted) {
        this.position = position;
        // The displayPlane argument is stored under the field name kind.
        this.kind = displayPlane;
        this.distance = distance;
        this.inverted = inverted;
    }
}
