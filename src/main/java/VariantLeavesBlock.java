import java.util.Arrays;

/**
 * The leaves, in the four kinds of wood ({@link #VARIANT}, metadata bits 0-1), and whether they are
 * to be checked for decay ({@link #CHECK_DECAY}, bit 8).
 */
public class VariantLeavesBlock extends SimpleGenerator {
    public static final EnumSetBase VARIANT = new EnumSetBase("variant", WoodBlock.WoodType.class,
            Arrays.asList(WoodBlock.WoodType.values()));
    public static final BooleanProperty CHECK_DECAY = BooleanProperty.create("check_decay");

    public VariantLeavesBlock() {
        super(ShapeOption.fullLayered, false);
    }

    /** The block an item places. */
    public BlockState2 getBlock(BlockType2 item) {
        return BlockState2.of(item);
    }

    /** The id of the block an item places. */
    public int getIdOf(BlockType2 item) {
        return BlockState2.getIdFromBlock(this.getBlock(item));
    }

    /** The tint of the block with the id. */
    public int getColorById(int id) {
        return BlockState2.getBlockById(id).getBlockColor();
    }

    @Override
    protected BlockState2.TypeOption createStateContainer() {
        return new BlockState2.TypeOption(this, VARIANT, CHECK_DECAY);
    }

    @Override
    public DataContainer getStateFromMeta(int meta) {
        // meta & 3 picks the wood (0 to 3) and bit value 8 sets check_decay; bit value 4 is
        // ignored. For example, meta 9 gives wood ordinal 1 with check_decay true.
        return this.getDefaultState().with(VARIANT, WoodBlock.WoodType.values()[meta & 3])
                .with(CHECK_DECAY, (meta & 8) != 0);
    }

    @Override
    public int getMetaFromState(DataContainer state) {
        // This is the inverse of getStateFromMeta and gives 0 to 3 or 8 to 11. The ordinal must
        // fit in two bits, or it would spill into the check_decay bit.
        return ((WoodBlock.WoodType) state.get(VARIANT)).ordinal() | ((Boolean) state.get(CHECK_DECAY) ? 8 : 0);
    }
}
