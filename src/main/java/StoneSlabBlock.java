/**
 * The stone slabs (registered as stone_slab, and double_stone_slab for two halves in one block) in five variants;
 * the metadata holds the variant and, on a half slab, bit 8 for the top half.
 */
public class StoneSlabBlock extends BlockType {

    public enum Variant { STONE, SANDSTONE, COBBLESTONE, BRICK, STONE_BRICK }

    public static final EnumSetBase VARIANT = new EnumSetBase("variant", Variant.class, java.util.EnumSet.allOf(Variant.class));

    private final boolean isDouble;

    public StoneSlabBlock(boolean isDouble) {
        super(ShapeOption.unsmoothedHard);
        this.isDouble = isDouble;
        DataContainer state = this.getStateContainer().getBaseState().with(VARIANT, Variant.STONE);
        // Only a half slab has HALF, so only it gets a default half.
        this.setDefaultState(isDouble ? state : state.with(HALF, BlockProperty.BOTTOM));
    }

    @Override
    protected TypeOption createStateContainer() {
        // The double slab's container lacks HALF, so HALF may only be read or set on half slabs.
        return this.isDouble ? new TypeOption(this, VARIANT) : new TypeOption(this, HALF, VARIANT);
    }

    @Override
    public boolean isDouble() {
        return this.isDouble;
    }

    @Override
    public Describable getVariantProperty() {
        return VARIANT;
    }

    @Override
    public Object getVariant(ItemStack stack) {
        // The low 3 bits give the variant. Modulo 5 wraps 5 to 7, so meta 6 gives 6 % 5 = 1,
        // SANDSTONE.
        return Variant.values()[(stack.getMetadata() & 7) % Variant.values().length];
    }

    @Override
    public int getMetaFromState(DataContainer state) {
        int meta = ((Variant) state.get(VARIANT)).ordinal();
        // A top half sets bit 8, so a top BRICK slab is 3 | 8 = 11.
        return this.isDouble || state.get(HALF) == BlockProperty.BOTTOM ? meta : meta | 8;
    }

    @Override
    public DataContainer getStateFromMeta(int meta) {
        DataContainer state = this.getDefaultState().with(VARIANT, Variant.values()[(meta & 7) % Variant.values().length]);
        // Bit 8 picks the half and is ignored on the double slab.
        return this.isDouble ? state : state.with(HALF, (meta & 8) != 0 ? BlockProperty.TOP : BlockProperty.BOTTOM);
    }

    /** Both drop half slabs of their variant. */
    @Override
    public BlockType2 rollOutcome(DataContainer state, java.util.Random random, int fortune) {
        // Both kinds drop the half-slab item; damageDropped keeps the variant.
        return BlockType2.fromBlock(BlockState2.getBlockFromName("stone_slab"));
    }

    @Override
    public int damageDropped(DataContainer state) {
        return ((Variant) state.get(VARIANT)).ordinal();
    }
}
