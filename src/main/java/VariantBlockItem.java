/**
 * Block item with subtypes using damage directly as metadata and naming stacks by their
 * ConfigValue3 variant.
 */
public class VariantBlockItem extends BlockItem {
	public VariantBlockItem(BlockState2 name) {
		super(name);
		setMaxDamage(0);
		setHasSubtypes(true);
	}

	@Override
	public int getMetaForDamage(int damage) {
		return damage;
	}

	@Override
	public String getStackName(ItemStack itemstack) {
		return super.getBaseName() + "." + ConfigValue3.byMeta(itemstack.getDamage()).getName();
	}
}
