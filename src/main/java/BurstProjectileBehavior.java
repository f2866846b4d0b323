/**
 * Dispenses a BurstParticle projectile at the given position, using the parent's default speed and
 * inaccuracy.
 */
public final class BurstProjectileBehavior extends AbstractProjectileDispenseBehavior {

	@Override
	public SoundEmitter createProjectile(final World2 world, final Dimensions position) {
		return new BurstParticle(world, position.getX(), position.getY(), position.getZ());
	}
}
