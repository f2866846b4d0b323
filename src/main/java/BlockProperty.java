/** The block-state property the scattered rotated blocks set: the horizontal facing of the diodes ({@link Block2#FACING}). */
public final class BlockProperty {
    /**
     * The very object of Block2.FACING, so states built with either key match.
     */
    public static final FilteredEnumSet FACING = Block2.FACING;

    private BlockProperty() {
    }
}
