/*
 * A four-component float vector built on Tuple4. It has constructors from several tuple and point
 * types and distance measures over all four components. It also has conversions that set w to 1,
 * either from a three-component integer vector or by dividing by w.
 */
import java.io.Serializable;

public class Vector4 extends Tuple4 implements Serializable
{
	public static final long serialVersionUID = 4643134103185764459L;

	public Vector4(float x, float y, float z, float w) {
		super(x, y, z, w);
	}

	public Vector4(float[] v) {
		super(v);
	}

	public Vector4(Vector4 v) {
		super(v);
	}

	public Vector4(Point4d v) {
		super(v);
	}

	public Vector4(Tuple4 v) {
		super(v);
	}

	public Vector4(Tuple2 t) {
		super(t);
	}

	/**
	 * The integer components widen to float and w is fixed at 1, so (2,3,4) becomes (2,3,4,1).
	 */
	public Vector4(Vector3i v) {
		super(v.x, v.y, v.z, 1.0F);
	}

	public Vector4() {
	}

	public final void setFromPoint(Vector3i v) {
		x = v.x;
		y = v.y;
		z = v.z;
		w = 1.0F;
	}

	/**
	 * The result includes w, so two vectors that differ only in w are not at distance zero.
	 */
	public final float distanceSquared(Vector4 v) {
		float tx = x - v.x;
		float ty = y - v.y;
		float tz = z - v.z;
		float tw = w - v.w;
		return tx * tx + ty * ty + tz * tz + tw * tw;
	}

	public final float distance(Vector4 v) {
		float tx = x - v.x;
		float ty = y - v.y;
		float tz = z - v.z;
		float tw = w - v.w;
		return (float) Math.sqrt(tx * tx + ty * ty + tz * tz + tw * tw);
	}

	public final float manhattanDistance(Vector4 v) {
		return Math.abs(x - v.x) + Math.abs(y - v.y) + Math.abs(z - v.z) + Math.abs(w - v.w);
	}

	/**
	 * Returns the largest absolute component difference. For example, from (0,0,0,1) to (3,-5,2,1)
	 * it is 5.
	 */
	public final float chebyshevDistance(Vector4 v) {
		return Math.max(Math.max(Math.abs(x - v.x), Math.abs(y - v.y)),
				Math.max(Math.abs(z - v.z), Math.abs(w - v.w)));
	}

	/**
	 * Scales x, y and z by a single reciprocal of v.w, so (2,4,6,2) gives (1,2,3,1). A v.w of zero
	 * yields infinite or NaN components.
	 */
	public final void setNormalizedFrom(Vector4 v) {
		float s = 1.0F / v.w;
		x = v.x * s;
		y = v.y * s;
		z = v.z * s;
		w = 1.0F;
	}
}
