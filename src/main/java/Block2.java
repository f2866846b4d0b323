/**
 * The base of the blocks that face one of the four horizontal directions (the redstone diodes).
 */
public abstract class Block2 extends BlockState2 {
    /** The horizontal direction the block faces. */
    public static final FilteredEnumSet FACING = FilteredEnumSet.ofFiltered("facing", d -> ((Direction3) d).getAxis() != Axis.Y);

    public Block2(ShapeOption shape) {
        super(shape);
    }
}
