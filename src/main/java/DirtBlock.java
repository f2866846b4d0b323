import java.util.Arrays;

/** Dirt, plain (metadata 0), of a hillside (1) or podzol (2), as {@link #VARIANT}. */
public class DirtBlock extends BlockState2 {
    public static final EnumSetBase VARIANT = new EnumSetBase("variant", DirtType.class, Arrays.asList(DirtType.values()));

    public DirtBlock() {
        super(ShapeOption.plainLoose);
    }

    @Override
    protected BlockState2.TypeOption createStateContainer() {
        return new BlockState2.TypeOption(this, VARIANT);
    }

    @Override
    public DataContainer getStateFromMeta(int meta) {
        // Only the low two bits count, capped at 2: meta 3 gives PODZOL and 5 gives HILLSIDE.
        return this.getDefaultState().with(VARIANT, DirtType.values()[Math.min(meta & 3, 2)]);
    }

    @Override
    public int getMetaFromState(DataContainer state) {
        // Metadata is the ordinal, so DirtType order must stay plain 0, hillside 1, podzol 2.
        return ((DirtType) state.get(VARIANT)).ordinal();
    }

    public enum DirtType {
        DIRT, HILLSIDE, PODZOL
    }
}
