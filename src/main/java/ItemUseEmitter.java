/**
 * Spawns the creature chosen by the stack's metadata at the facing's X and Z offset, 0.2 above the
 * source's block Y. It names the creature from the stack when the creature is an Entity2 and the
 * stack has a display name, then removes one item.
 */
public final class ItemUseEmitter extends ParticleEmitter {
	@Override
	public ItemStack computeVelocity(final BlockSource source, final ItemStack credit) {
		final Direction3 enumfacing = EntityUtil.toDirection(source.getFacing());
		final double d0 = source.getX() + enumfacing.getOffsetX();
		final double d2 = source.getBlockPos().getY() + 0.2f;
		final double d3 = source.getZ() + enumfacing.getOffsetZ();
		final Entity3 entity = SpawnEggItem.spawnCreature(source.getWorld(), credit.getMetadata(), d0, d2, d3);
		if (entity instanceof Entity2 && credit.hasDisplayName()) {
			entity.setCustomName(credit.getDisplayName());
		}
		credit.splitStack(1);
		return credit;
	}
}
