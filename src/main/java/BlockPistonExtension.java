/** The piston's head; a short head (drawn back) is cleared by the moving block in front of it. */
public class BlockPistonExtension extends BlockState2 {

    public static final BooleanProperty SHORT = BooleanProperty.create("short");

    public BlockPistonExtension() {
        super(ShapeOption.packedHard);
    }

    @Override
    protected TypeOption createStateContainer() {
        // One state for each pair of a piston facing value and a SHORT value.
        return new TypeOption(this, PistonProperties.FACING, SHORT);
    }
}
