/**
 * Item form of a VariantLeavesBlock whose color and unlocalized-name suffix are resolved through
 * that block's registry from the stack's item, with damage mapped to metadata carrying bit 4.
 */
public class BlockItemVariant extends BlockItem {
  private final VariantLeavesBlock registry;

  public BlockItemVariant(VariantLeavesBlock registry) {
    super(registry);
    this.registry = registry;
    this.setMaxDamage(0);
    this.setHasSubtypes(true);
  }

  @Override
  public int getMetadata(int damage) {
    // ORs in the value 4, so damage 1 gives metadata 5, while damage 4 or 5 stays unchanged.
    return damage | 4;
  }

  @Override
  public int getColorFromItemstack(ItemStack stack, int tintIndex) {
    return registry.getColorById(registry.getIdOf(stack.getItem()));
  }

  @Override
  public String getUnlocalizedName(ItemStack stack) {
    return super.getUnlocalizedName() + "." + registry.getBlock(stack.getItem()).getUnlocalizedName();
  }
}
