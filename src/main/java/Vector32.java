/*
 * Serializable Vector3i with a fixed serialVersionUID. Each constructor forwards to the parent,
 * taking three floats, an array or another vector.
 */
import java.io.Serializable;

public class Vector32 extends Vector3i implements Serializable {
	public static final long serialVersionUID = -3517736544731446513L;

	public Vector32(float x, float y, float z) {
		super(x, y, z);
	}

	public Vector32(float[] values) {
		super(values);
	}

	public Vector32(Vector32 b) {
		super(b);
	}

	public Vector32(Vector3i a) {
		super(a);
	}

	public Vector32(Vector34 b) {
		super(b);
	}

	public Vector32() {
	}
}
