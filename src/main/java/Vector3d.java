import java.io.Serializable;

/**
 * A vector of three doubles, used to represent points and coordinates.
 */
public class Vector3d extends Vector34 implements Serializable {

	/**
	 * Fixed so serialized instances stay readable after recompiling, as long as the fields are
	 * unchanged.
	 */
	public static final long serialVersionUID = 5718062286069042927L;

	/**
	 * Constructs and initializes a Vector3d from the 3 doubles.
	 *
	 * @param x
	 *            the x coordinate
	 * @param y
	 *            the y coordinate
	 * @param z
	 *            the z coordinate
	 */
	public Vector3d(double x, double y, double z) {
		super(x, y, z);
	}

	public Vector3d(double[] p) {
		super(p);
	}

	/**
	 * Constructs and initializes a Vector3d from the specified Vector3d.
	 *
	 * @param vector
	 *            the Vector3d containing the initialization vector values
	 */
	public Vector3d(Vector3d vector) {
		super(vector);
	}

	/**
	 * Constructs and initializes a Vector3d from the specified Vector35.
	 *
	 * @param vector
	 *            the Vector35 containing the initialization vector values
	 */
	public Vector3d(Vector35 vector) {
		super(vector);
	}

	/**
	 * Constructs and initializes a Vector3d from the specified Vector3i.
	 *
	 * @param vector
	 *            the Vector3i containing the initialization vector values
	 */
	public Vector3d(Vector3i vector) {
		super(vector);
	}

	/**
	 * Constructs and initializes a Vector3d from the specified Vector34.
	 *
	 * @param p1
	 *            the Vector34
	 */
	public Vector3d(Vector34 p1) {
		super(p1);
	}

	/**
	 * Constructs and initializes a Vector3d.
	 */
	public Vector3d() {
	}

	/**
	 * Returns the squared distance between this point and point p1.
	 *
	 * @param p1
	 *            the other point
	 * @return the squared distance from this point to point p1
	 * @see Vector3d#distance(Vector3d)
	 */
	public final double distanceSquared(Vector3d p1) {
		double dx = this.x - p1.x;
		double dy = this.y - p1.y;
		double dz = this.z - p1.z;
		return (dx * dx + dy * dy + dz * dz);
	}

	/**
	 * Returns the distance between this point and point p1.
	 *
	 * @param p1
	 *            the other point
	 * @return the distance from this point to point p1
	 * @see Vector3d#distanceSquared(Vector3d)
	 */
	public final double distance(Vector3d p1) {
		double dx = this.x - p1.x;
		double dy = this.y - p1.y;
		double dz = this.z - p1.z;
		return Math.sqrt(dx * dx + dy * dy + dz * dz);
	}

	/**
	 * Returns the L-1 (Manhattan) distance between this point and point p1. The
	 * Manhattan distance is the sum of the absolute values of the difference of
	 * each of the coordinates.
	 *
	 * @param p1
	 *            the other point
	 * @return the Manhattan distance from this point to point p1
	 */
	public final double manhattanDistance(Vector3d p1) {
		return Math.abs(this.x - p1.x) + Math.abs(this.y - p1.y) + Math.abs(this.z - p1.z);
	}

	/**
	 * Returns the L-infinite distance between this point and point p1. The
	 * L-infinite distance is equal to the maximum of the absolute value of the
	 * difference of the coordinates.
	 *
	 * @param p1
	 *            the other point
	 * @return the L-infinite distance from this point to point p1
	 */
	public final double chebyshevDistance(Vector3d p1) {
		return Math.max(Math.max(Math.abs(this.x - p1.x), Math.abs(this.y - p1.y)), Math.abs(this.z - p1.z));
	}

	/**
	 * Sets the value of this vector to the cartesian coordinates of the
	 * homogeneous point p1.
	 *
	 * @param p1
	 *            the homogeneous point to be set
	 */
	public final void setFromHomogeneous(Point4d p1) {

		// Divides once and multiplies three times; (2, 4, 6, w=2) becomes (1, 2, 3). A w of 0
		// yields infinite or NaN coordinates rather than an exception.
		double wi = 1.0 / p1.w;
		this.x = p1.x * wi;
		this.y = p1.y * wi;
		this.z = p1.z * wi;
	}
}
