/**
 * Holds an origin together with two offsets.
 */
public class Placement {

	/**
	 * The origin.
	 */
	private final Vector3 origin;

	/**
	 * The x offset.
	 */
	private final double x;


	/**
	 * The y offset.
	 */
	private final double y;

	/**
	 * Creates a new placement.
	 *
	 * @param origin the origin
	 * @param x the x offset
	 * @param y the y offset
	 */
	public Placement(Vector3 origin, double x, double y) {
		this.origin = origin;
		this.x = x;
		this.y = y;
	}

	public Vector3 getOrigin() {
		return origin;
	}

	public double getX() {
		return x;
	}

	public double getY() {
		return y;
	}
}
