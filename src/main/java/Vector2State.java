import org.newdawn.slick.geom.Shape;
import org.newdawn.slick.geom.Transform;

public class Vector2State extends Shape {

	public Vector2State(final float basisX, final float basisY) {
		x = basisX;
		y = basisY;
		// The origin must be set before checkPoints, which may read it.
		checkPoints();
	}

	@Override
	public Shape transform(Transform FlushRunnable) {
		final float[] newArray = new float[points.length];
		FlushRunnable.transform(points, 0, newArray, 0, points.length / 2);
		return new Vector2State(newArray[0], newArray[1]);
	}

	@Override
	public void createPoints() {
		points = new float[2];
		points[0] = getX();
		points[1] = getY();
		maxX = x;
		maxY = y;
		minX = x;
		minY = y;
		// findCenter reads points, so it must follow the rebuild above.
		findCenter();
		calculateRadius();
	}

	@Override
	public void findCenter() {
		center = new float[2];
		center[0] = points[0];
		center[1] = points[1];
	}

	@Override
	public void calculateRadius() {
		boundingCircleRadius = 0.0f;
	}
}
