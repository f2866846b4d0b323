import java.util.Arrays;

/** Tall grass: a plant on grass or dirt, its kind the state's {@link #PROPERTY}. */
public class ClusterBlock extends Block {
    /**
     * Lists every Variant value, so a variant added to the enum becomes a valid state.
     */
    public static final EnumSetBase PROPERTY = new EnumSetBase("type", Variant.class, Arrays.asList(Variant.values()));

    /** Of the vine's material: a block or door used on a tuft replaces it. */
    public ClusterBlock() {
        super(ShapeOption.vine);
    }

    @Override
    protected BlockState2.TypeOption createStateContainer() {
        return new BlockState2.TypeOption(this, PROPERTY);
    }

    public enum Variant {
        GRASS
    }
}
