/**
 * Block-state properties shared by several blocks: a block's powered flag.
 */
public final class BlockStateProperties {
    public static final BooleanProperty POWERED = BooleanProperty.create("powered");

    private BlockStateProperties() {
    }
}
