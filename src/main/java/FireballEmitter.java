/*
 * Launches an EntityFireball from a dispenser, starting 0.3 beyond the dispense position along the
 * facing. It travels along the facing with small random jitter, then one item is split off the
 * stack and event 1009 plays.
 */
import java.util.Random;

public final class FireballEmitter extends ParticleEmitter {

	@Override
	public ItemStack computeVelocity(final BlockSource source, final ItemStack credit) {
		final Direction3 enumfacing = EntityUtil.toDirection(source.getFacing());
		final Dimensions position = EntityUtil.getDispensePosition(source);
		final double d0 = position.getX() + enumfacing.getOffsetX() * 0.3f;
		final double d2 = position.getY() + enumfacing.getOffsetY() * 0.3f;
		final double d3 = position.getZ() + enumfacing.getOffsetZ() * 0.3f;
		final World2 world = source.getWorld();
		final Random random = world.rand;
		// Each velocity component is the facing offset plus Gaussian noise with standard deviation
		// 0.05, so a +X facing gives roughly (1, 0, 0).
		final double d4 = random.nextGaussian() * 0.05 + enumfacing.getOffsetX();
		final double d5 = random.nextGaussian() * 0.05 + enumfacing.getOffsetY();
		final double d6 = random.nextGaussian() * 0.05 + enumfacing.getOffsetZ();
		world.spawnEntity(new EntityFireball(world, d0, d2, d3, d4, d5, d6));
		credit.splitStack(1);
		return credit;
	}

	@Override
	public void sendUpdate(final BlockSource source) {
		source.getWorld().playEvent(1009, source.getBlockPos(), 0);
	}
}
