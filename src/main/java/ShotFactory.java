import org.newdawn.slick.Color;
import org.newdawn.slick.geom.Shape;
import org.newdawn.slick.geom.Vector2f;

/**
 * Builds bullet animations and explosions at a given x, y for some bounds.
 */
public interface ShotFactory {
    Color createBullet(final Shape bounds, final float x, final float y);

    Vector2f createExplosion(final Shape bounds, final float x, final float y);
}
