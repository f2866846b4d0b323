import org.newdawn.slick.Color;
import org.newdawn.slick.geom.Shape;
import org.newdawn.slick.geom.Vector2f;

/**
 * Gives the color and the offset for a point at a given x, y of some bounds.
 */
public interface PointFill {
    /**
     * The color at the point x, y within the bounds.
     */
    Color getColorAt(final Shape bounds, final float x, final float y);

    /**
     * How far the point at x, y within the bounds is shifted.
     */
    Vector2f getOffsetAt(final Shape bounds, final float x, final float y);
}
