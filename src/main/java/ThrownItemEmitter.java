/**
 * Throws a ThrownItemEntity carrying the stack, placed at the facing's X and Z offset and 0.2
 * above the source's block Y, then removes one item and plays event 1002.
 */
public final class ThrownItemEmitter extends ParticleEmitter {
	@Override
	public ItemStack computeVelocity(final BlockSource source, final ItemStack credit) {
		final Direction3 enumfacing = EntityUtil.toDirection(source.getFacing());
		final double d0 = source.getX() + enumfacing.getOffsetX();
		// The facing's vertical offset is ignored, so the height is the block Y plus 0.2 for any
		// facing.
		final double d2 = source.getBlockPos().getY() + 0.2f;
		final double d3 = source.getZ() + enumfacing.getOffsetZ();
		final ThrownItemEntity entitysnowball = new ThrownItemEntity(source.getWorld(), d0, d2, d3, credit);
		source.getWorld().spawnEntity(entitysnowball);
		credit.splitStack(1);
		return credit;
	}

	@Override
	public void sendUpdate(final BlockSource source) {
		source.getWorld().playEvent(1002, source.getBlockPos(), 0);
	}
}
