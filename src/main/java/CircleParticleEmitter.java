/**
 * Random look-around behaviour for a mob: each checkActive has a 2% chance to start it, onActivate
 * picks a random horizontal direction and a 20 to 39 tick countdown, and each onTick decrements it
 * while turning the mob's gaze to that direction at eye height, until the counter drops below
 * zero.
 */
public class CircleParticleEmitter extends Switchable {
	private final Mob level2;
	private double cosAngle;
	private double sinAngle;
	private int ticksLeft;

	public CircleParticleEmitter(Mob level) {
		this.level2 = level;
		setLevel(3);
	}

	@Override
	public boolean checkActive() {
		return level2.getRandom().nextFloat() < 0.02F;
	}

	@Override
	public boolean isActive() {
		return ticksLeft >= 0;
	}

	@Override
	public void onActivate() {
		double angle = level2.getRandom().nextDouble() * Math.PI * 2.0D;
		cosAngle = Math.cos(angle);
		sinAngle = Math.sin(angle);
		ticksLeft = (20 + level2.getRandom().nextInt(20));
	}

	@Override
	public void onTick() {
		ticksLeft--;
		level2.getLookControl().lookAt(level2.posX + cosAngle, level2.posY + level2.getEyeHeight(),
				level2.posZ + sinAngle, 10.0F, level2.getMaxPitchSpeed());
	}
}
