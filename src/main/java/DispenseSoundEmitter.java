/**
 * Sets fire in the block in front of the source when that block is air and fire can be placed
 * there, using up one item, and then picks the event that sendUpdate plays. After any placement
 * fails, every later update plays 1001 instead of 1000, because nothing sets the flag back to
 * true.
 */
public final class DispenseSoundEmitter extends ParticleEmitter {

	private boolean firstRun;

	public DispenseSoundEmitter() {
		firstRun = true;
	}

	@Override
	public ItemStack computeVelocity(final BlockSource source, final ItemStack creature) {
		final World2 world = source.getWorld();
		final BlockPos2 pos = source.getBlockPos().offset(EntityUtil.toDirection(source.getFacing()));
		if (world.isAirBlock(pos) && Blocks.fire.canPlaceBlockAt(world, pos)) {
			if (!world.isRemote) {
				world.setBlockState(pos, Blocks.fire.getDefaultState(), 3);
			}
			// The count drops on both sides, but only the non-remote world actually sets the fire
			// block.
			--creature.stackSize;
		}
		else {
			firstRun = false;
		}
		return creature;
	}

	@Override
	public void sendUpdate(final BlockSource source) {
		if (firstRun) {
			source.getWorld().playEvent(1000, source.getBlockPos(), 0);
		}
		else {
			source.getWorld().playEvent(1001, source.getBlockPos(), 0);
		}
	}
}
