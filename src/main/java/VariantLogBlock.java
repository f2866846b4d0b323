import java.util.Arrays;

/** The log, in the four kinds of wood ({@link #VARIANT}, the metadata 0 to 3). */
public class VariantLogBlock extends BlockState2 {
    public static final EnumSetBase VARIANT = new EnumSetBase("variant", WoodBlock.WoodType.class,
            Arrays.asList(WoodBlock.WoodType.values()));

    public VariantLogBlock() {
        super(ShapeOption.lockedLight);
    }

    @Override
    protected BlockState2.TypeOption createStateContainer() {
        return new BlockState2.TypeOption(this, VARIANT);
    }

    @Override
    public DataContainer getStateFromMeta(int meta) {
        // Only the low two bits count, so metas 4 to 15 map like 0 to 3.
        return this.getDefaultState().with(VARIANT, WoodBlock.WoodType.values()[meta & 3]);
    }

    @Override
    public int getMetaFromState(DataContainer state) {
        // The ordinal is the metadata, 0 to 3 for the four kinds of wood.
        return ((WoodBlock.WoodType) state.get(VARIANT)).ordinal();
    }
}
