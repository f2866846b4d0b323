/**
 * Spawns a BoatEntity 1.125 blocks out along the facing when the block ahead is water, or is
 * subclassedDefault material with water beneath it. Otherwise the stack goes to a plain
 * ParticleEmitter. This method removes one item only when it spawns the boat, and sendUpdate
 * always plays event 1000.
 */
public final class PlacementEmitter extends ParticleEmitter {

	private final ParticleEmitter fallbackEmitter;

	public PlacementEmitter() {
		fallbackEmitter = new ParticleEmitter();
	}

	@Override
	public ItemStack computeVelocity(final BlockSource source, final ItemStack item) {
		final Direction3 enumfacing = EntityUtil.toDirection(source.getFacing());
		final World2 world = source.getWorld();
		final double d0 = source.getX() + enumfacing.getOffsetX() * 1.125f;
		final double d2 = source.getY() + enumfacing.getOffsetY() * 1.125f;
		final double d3 = source.getZ() + enumfacing.getOffsetZ() * 1.125f;
		final BlockPos2 pos = source.getBlockPos().offset(enumfacing);
		final ShapeOption axisalignedbb = world.getBlockState(pos).getBlock().getMaterial();
		final double d4;
		// one block higher when facing the material directly, level when it lies just below an empty block
		if (axisalignedbb.water.equals(axisalignedbb)) {
			d4 = 1.0;
		}
		else {
			// Falls back unless both conditions hold; for example, a subclassedDefault block above
			// water spawns the boat at d2 with no lift.
			if (!axisalignedbb.subclassedDefault.equals(axisalignedbb) || !axisalignedbb.water.equals(world.getBlockState(pos.down()).getBlock().getMaterial())) {
				return fallbackEmitter.transform(source, item);
			}
			d4 = 0.0;
		}
		world.spawnEntity(new BoatEntity(world, d0, d2 + d4, d3));
		item.splitStack(1);
		return item;
	}

	@Override
	public void sendUpdate(final BlockSource source) {
		source.getWorld().playEvent(1000, source.getBlockPos(), 0);
	}
}
