/*
 * Stores a translation, rotation and scale as three vectors and compares transforms by value.
 * IDENTITY is the zero-translation, zero-rotation, unit-scale case.
 */
import org.lwjgl.util.vector.Vector3f;

public class Transform {
    public static final Transform IDENTITY = new Transform(new Vector3f(), new Vector3f(), new Vector3f(1, 1, 1));
    public final Vector3f translation;
    public final Vector3f rotation;
    public final Vector3f scale;

    public Transform(Vector3f translation, Vector3f rotation, Vector3f scale) {
        // Each vector is copied, so later changes to the caller's vectors do not reach this
        // transform.
        this.translation = new Vector3f(translation);
        this.rotation = new Vector3f(rotation);
        this.scale = new Vector3f(scale);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other == null || this.getClass() != other.getClass()) {
            return false;
        } else {
            Transform transform = (Transform)other;
            if (this.translation.equals(transform.translation) && this.scale.equals(transform.scale)) {
                return this.rotation.equals(transform.rotation);
            } else {
                return false;
            }
        }
    }

    @Override
    public int hashCode() {
        // Mixes the same three vectors that equals compares, so equal transforms hash alike.
        int hash = this.translation.hashCode();
        hash = 31 * hash + this.rotation.hashCode();
        hash = 31 * hash + this.scale.hashCode();
        return hash;
    }
}
