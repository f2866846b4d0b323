/**
 * Builds bullet animations and explosions at a given x, y for some bounds.
 */
public interface ShotFactory {
    AnimState createBullet(final Bounds bounds, final float x, final float y);

    Explosion createExplosion(final Bounds bounds, final float x, final float y);
}
