/**
 * Dispenses projectiles that can be picked up again.
 */
public final class ObjectFactory extends SoundEmitterFactory {

    /**
     * Creates a new projectile
     *
     * @param world the world
     * @param dims  the dimensions
     * @return the projectile
     */
    @Override
    public SoundEmitter create(World2 world, Dimensions dims) {
        Projectile projectile = new Projectile(world, dims.getX(), dims.getY(), dims.getZ());
        // Setting this flag to 1 lets the dispensed projectile be picked up again.
        projectile.canBePickedUp = 1;
        return projectile;
    }
}
