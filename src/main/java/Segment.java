import org.newdawn.slick.geom.Line;
import org.newdawn.slick.geom.Vector2f;

/**
 * The 2D library's line between two points under the name LineProjector gives it.
 */
public class Segment extends Line {
    public Segment(Vector2f start, Vector2f end) {
        super(start, end);
    }

    /** Puts the point of the line closest to the given point into the result. */
    public void project(Vector2f point, Vector2f result) {
        // Writes into result instead of returning a vector, so a caller can reuse one.
        this.getClosestPoint(point, result);
    }
}
