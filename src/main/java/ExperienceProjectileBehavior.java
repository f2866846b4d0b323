/**
 * Dispenses a MobWithExperience projectile at the given position, at half the parent's speed and
 * with 1.25 times its inaccuracy.
 */
public final class ExperienceProjectileBehavior extends AbstractProjectileDispenseBehavior {

	@Override
	public SoundEmitter createProjectile(final World2 world, final Dimensions position) {
		return new MobWithExperience(world, position.getX(), position.getY(), position.getZ());
	}

	@Override
	public float getProjectileSpeed() {
		return super.getProjectileSpeed() * 0.5f;
	}

	@Override
	public float getProjectileInaccuracy() {
		return super.getProjectileInaccuracy() * 1.25f;
	}
}
