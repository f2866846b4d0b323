public final class PathProjectileBehavior extends AbstractProjectileDispenseBehavior {

	@Override
	public SoundEmitter createProjectile(final World2 world, final Dimensions position) {
		// Dispenses a PathEntity projectile at the given position, using the parent's default
		// speed and inaccuracy.
		return new PathEntity(world, position.getX(), position.getY(), position.getZ());
	}
}
