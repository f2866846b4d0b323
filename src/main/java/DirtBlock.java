import java.util.Arrays;

/** Dirt, plain (metadata 0) or podzol (1), as {@link #VARIANT}. */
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
        return this.getDefaultState().with(VARIANT, DirtType.values()[meta & 1]);
    }

    @Override
    public int getMetaFromState(DataContainer state) {
        return ((DirtType) state.get(VARIANT)).ordinal();
    }

    public enum DirtType {
        DIRT, PODZOL
    }
}
