/**
 * The base of the slabs: a half slab fills the bottom or top half of its block ({@link #HALF}); its double block
 * fills all of it. Each slab kind has a variant property; the slab item ({@link ThrowableRuleHandler}) merges two
 * halves of one variant into the double block.
 */
public abstract class BlockType extends BlockState2 {

    public enum BlockProperty { TOP, BOTTOM }

    public static final EnumSetBase HALF = new EnumSetBase("half", BlockProperty.class, java.util.EnumSet.allOf(BlockProperty.class));

    public BlockType(ShapeOption shape) {
        super(shape);
    }

    public abstract boolean isDouble();

    public abstract Describable getVariantProperty();

    /** The variant a stack of the slab item places, by its metadata. */
    public abstract Object getVariant(ItemStack stack);

    /** The name key of the variant of the metadata. */
    public String getVariantName(int meta) {
        // Gives the translation key, a dot, then the name of the variant that the metadata's state
        // holds.
        return this.getTranslationKey() + "." + ((Property) this.getVariantProperty()).getName(
                (Comparable) this.getStateFromMeta(meta).get(this.getVariantProperty()));
    }

    @Override
    public boolean isOpaqueCube() {
        // Only the double block fills its whole cube.
        return this.isDouble();
    }

    @Override
    public BoundingBox getCollisionBox(World2 world, BlockPos2 pos, DataContainer state) {
        if (this.isDouble()) {
            return super.getCollisionBox(world, pos, state);
        }
        // A top half spans y+0.5 to y+1, a bottom half y to y+0.5; at y=64 a top half's box runs
        // from 64.5 to 65.
        double low = state.get(HALF) == BlockProperty.TOP ? 0.5 : 0.0;
        return new BoundingBox(pos.getX(), pos.getY() + low, pos.getZ(), pos.getX() + 1, pos.getY() + low + 0.5, pos.getZ() + 1);
    }

    /** A half slab set against a ceiling or the upper half of a side goes to the top. */
    @Override
    public DataContainer onBlockPlaced(World2 world, BlockPos2 pos, Direction3 facing, float hitX, float hitY,
            float hitZ, int meta, Entity2 placer) {
        DataContainer state = this.getStateFromMeta(meta);
        if (this.isDouble()) {
            return state;
        }
        // && binds before ||: a DOWN face always gives top, an UP face always bottom, and a side
        // face gives top only when hitY is above 0.5.
        boolean top = facing == Direction3.DOWN || facing != Direction3.UP && hitY > 0.5F;
        return state.with(HALF, top ? BlockProperty.TOP : BlockProperty.BOTTOM);
    }

    @Override
    public int quantityDropped(java.util.Random random) {
        // A double block is two halves, so it drops two.
        return this.isDouble() ? 2 : 1;
    }
}
