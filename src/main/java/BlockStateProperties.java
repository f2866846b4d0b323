/**
 * Block-state properties shared by several blocks: a block's powered flag and its fill level.
 */
public final class BlockStateProperties {
    public static final BooleanProperty POWERED = BooleanProperty.create("powered");
    public static final IntegerProperty LEVEL = IntegerProperty.create("level", 0, 3);

    private BlockStateProperties() {
    }
}
