/**
 * Handheld single-item tool with 25 durability: right-clicking while riding a rider-controlled
 * SteerableEntity with at least 7 durability left boosts the mount and costs 7 damage, and if the
 * stack size then reaches zero it returns a Blocks2.replacementItem stack carrying the old tag.
 * Every other outcome records a use statistic and returns the original stack.
 */
public class RoamingTask extends BlockType2 {
	public RoamingTask() {
		setCreativeTab(CreativeTabs.itemTab);
		setMaxStackSize(1);
		setMaxDamage(25);
	}

	@Override
	public boolean isHandheld() {
		return true;
	}

	@Override
	public boolean isRenderedRotated() {
		return true;
	}

	@Override
	public ItemStack onRightClick(ItemStack itemstack, World2 world, Player2 player) {
		if (player.isRiding() && player.previousLink instanceof SteerableEntity) {
			SteerableEntity pgm = (SteerableEntity) player.previousLink;
			if (pgm.getRiderControl().isControlled()) {
				if (itemstack.getMaxDamage() - itemstack.getDamage() < 7) {
				} else {
					pgm.getRiderControl().boost();
					itemstack.damageItem(7, player);
					if (itemstack.stackSize == 0) {
						ItemStack coin = new ItemStack(Blocks2.replacementItem);
						coin.setTag(itemstack.getTag());
						return coin;
					}
				}
			}
		}
		player.addStat(CommandRegistry.useStats[BlockType2.getIdFor(this)]);
		return itemstack;
	}
}
