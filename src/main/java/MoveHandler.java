/**
 * Item-use handler that, when used on a side face, creates a walker of the configured class one
 * block out from that face and consumes one item. Uses on the bottom or top face, and on positions
 * the player may not edit, are refused. The walker is spawned only in the non-remote world, and
 * the item is only consumed when advance() succeeds.
 */
public class MoveHandler extends BlockType2 {
	private final Class targetClass;

	public MoveHandler(final Class targetClass) {
		this.targetClass = targetClass;
		this.setCreativeTab(CreativeTabs.decorations);
	}

	@Override
	public boolean onItemUse(final ItemStack itemStack, final Player2 player, final World2 world, final BlockPos2 blockPos, final Direction3 direction3, final float n, final float n2, final float n3) {
		final String[] strings = World2.strings();
		if (direction3 == Direction3.DOWN) {
			return false;
		}
		if ((strings == null) && direction3 == Direction3.UP) {
			return false;
		}
		final BlockPos2 offset = blockPos.offset(direction3);
		final boolean canEdit = player.canEdit(offset, direction3, itemStack);
		if (strings != null) {
			return canEdit;
		}
		if (!canEdit) {
			return false;
		}
		final Walker walker = this.createWalker(world, offset, direction3);
		if (walker == null) {
			// An unsupported targetClass gives no walker; the use still counts as handled, but
			// nothing is consumed.
			return true;
		}
		if (walker.advance()) {
			if (!world.isRemote) {
				world.spawnWalker(walker);
			}
			// The stack is decremented whether or not the world is remote.
			--itemStack.stackSize;
		}
		return true;
	}

	private Walker createWalker(final World2 world2, final BlockPos2 blockPos, final Direction3 facing) {
		final String[] strings = World2.strings();
		if ((strings == null) && this.targetClass == StepWalker.class) {
			return new StepWalker(world2, blockPos, facing);
		}
		if (this.targetClass == (strings == null ? StopWalker.class : StepWalker.class)) {
			return new StopWalker(world2, blockPos, facing);
		}
		return null;
	}
}
