/*
 * Declares a mapping from two float inputs to a Slick2D Vector2f.
 */
import org.newdawn.slick.geom.Vector2f;

public interface FloatMapper {
    Vector2f map(float first, float second);
}
