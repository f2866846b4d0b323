/*
 * Extends Vector3i with float distance measures to another Vector35: squared, Euclidean, Manhattan
 * and Chebyshev. It also sets this vector by dividing a Vector4's x, y and z by its w.
 */
import java.io.Serializable;

public class Vector35 extends Vector3i implements Serializable {

	public static final long serialVersionUID = -8689337816398030143L;

	public Vector35(float x, float y, float z) {
		super(x, y, z);
	}

	public Vector35(float[] v) {
		super(v);
	}

	public Vector35(Vector35 v) {
		super(v);
	}

	public Vector35(Vector3d v1) {
		super(v1);
	}

	public Vector35(Vector3i v1) {
		super(v1);
	}

	public Vector35(Vector34 v1) {
		super(v1);
	}

	public Vector35() {
		super();
	}

	public final float distanceSquared(Vector35 v1) {
		float dx = this.x - v1.x;
		float dy = this.y - v1.y;
		float dz = this.z - v1.z;
		// For (1, 2, 2) against the origin this gives 9, so distanceTo returns 3, Manhattan 5 and
		// Chebyshev 2.
		return dx * dx + dy * dy + dz * dz;
	}

	public final float distanceTo(Vector35 vec) {
		return (float) Math.sqrt(this.distanceSquared(vec));
	}
	
	public final float manhattanDistanceTo(Vector35 vec) {
		float dx = Math.abs(this.x - vec.x);
		float dy = Math.abs(this.y - vec.y);
		float dz = Math.abs(this.z - vec.z);
		return dx + dy + dz;
	}

	public final float chebyshevDistanceTo(Vector35 vec) {
		float dx = Math.abs(this.x - vec.x);
		float dy = Math.abs(this.y - vec.y);
		float dz = Math.abs(this.z - vec.z);
		return Math.max(Math.max(dx, dy), dz);
	}

	public final void divideByW(Vector4 v) {
		// One reciprocal serves all three components. A w of 0 gives infinite or NaN components
		// rather than an exception.
		float fInvW = 1.0f / v.w;
		this.x = v.x * fInvW;
		this.y = v.y * fInvW;
		this.z = v.z * fInvW;
	}
}
