/**
 * Turns a right-click on a block of type SOURCE into one default block: the held stack loses an
 * item, a message picked by this item's type id is sent, and the default block either replaces the
 * emptied stack or is given to the player.
 */
public class GlassBottleItem extends BlockType2 {

	public GlassBottleItem() {
		setTab(CreativeTabs.MISC);
	}

	@Override
	public ItemStack onUse(ItemStack stack, World2 world, Player2 playerIn) {
		String[] names = World2.names();
		int loyal;
		HitResult region = rayTrace(world, playerIn, true);
		if (names == null && (region == null || region.type != RegionType.BLOCK)) {
			return stack;
		}
		BlockPos2 pos = region.getPos();
		// With names null, the neighbouring spot on the hit side must also accept placement.
		loyal = world.isAir(playerIn, pos) ? 1 : 0;
		if (names == null && loyal != 0) {
			loyal = playerIn.canPlaceAt(pos.offset(region.sideHit), region.sideHit, stack) ? 1 : 0;
		}
		if (loyal != 0) {
			if (world.getBlockState(pos).getBlock().getType() == ShapeOption.SOURCE) {
				stack.stackSize--;
				playerIn.sendMessage(CommandRegistry.messages[BlockType2.getTypeId(this)]);
				loyal = stack.stackSize;
				if (names == null) {
					// An emptied stack is swapped for the default block rather than giving one.
					if (loyal <= 0) {
						return new ItemStack(Blocks2.DEFAULT_BLOCK);
					}
					loyal = playerIn.inventory.contains(new ItemStack(Blocks2.DEFAULT_BLOCK)) ? 1 : 0;
				}
				if (loyal == 0 || names == null) {
					playerIn.giveItem(new ItemStack(Blocks2.DEFAULT_BLOCK, 1, 0), false);
				}
			}
		}
		return stack;
	}
}
