import java.util.Arrays;

/**
 * A block that lies along one of the three axes (logs, hay): its state holds the axis.
 */
public abstract class PillarBlock extends BlockState2 {
    /** The axis the block lies along. */
    public static final EnumSetBase axisProperty = new EnumSetBase("axis", Axis.class, Arrays.asList(Axis.values()));

    /** The block's states, made when the block is. */
    protected final TypeOption stateContainer;

    protected PillarBlock(ShapeOption shape, ConfigSource mapColor) {
        super(shape, mapColor);
        // This is read once in the constructor. getStateContainer runs before any subclass fields
        // are set.
        this.stateContainer = this.getStateContainer();
    }
}
